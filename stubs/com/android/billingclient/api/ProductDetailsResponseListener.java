// Stands in for Play Billing's ProductDetailsResponseListener.
package com.android.billingclient.api;

import app.billing.ProductDetailsWrapper;
import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(r2.d_2 result, List<ProductDetailsWrapper> productDetails);
}

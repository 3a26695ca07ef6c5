// Stands in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its Builder (n3_2: u details, v offer token).
package app.billing;

import com.google.android.gms.internal.measurement.n3_2;

public final class ProductParams {
    public final ProductDetailsWrapper product;
    public final String offerToken;

    public ProductParams(n3_2 builder) {
        product = (ProductDetailsWrapper) builder.u;
        offerToken = (String) builder.v;
    }
}

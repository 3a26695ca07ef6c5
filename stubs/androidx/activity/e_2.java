// Stands in for Play Billing's executeAsync timeout runnable (merged under androidx.activity.e_2): it answers the
// listener with SERVICE_TIMEOUT and an empty list; kind 14 = purchases query, 16 = product details query.
package androidx.activity;

import app.billing.BillingResponses;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import java.util.ArrayList;

public final class e_2 implements Runnable {
    private final int kind;
    private final Object listener;

    public e_2(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 14) {
            ((PurchasesResponseListener) listener).onPurchasesQueried(BillingResponses.SERVICE_TIMEOUT, new ArrayList<>());
        } else {
            ((ProductDetailsResponseListener) listener).onProductDetailsResponse(BillingResponses.SERVICE_TIMEOUT, new ArrayList<>());
        }
    }
}

// Stands in for Play Billing's getBuyIntentExtraParams task. The billing service here sells nothing: it answers
// every request with BILLING_UNAVAILABLE naming what was asked for, and fails if the service is gone.
package app.billing;

import android.os.Bundle;
import java.util.concurrent.Callable;
import r2.a_2;

public class BuyIntentCallable implements Callable<Bundle> {
    private final a_2 client;
    private final String productId;
    private final String productType;
    private final Bundle extras;

    public BuyIntentCallable(a_2 client, int requestVersion, String productId, String productType, FlowParams params, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        if (client.f == null) {
            throw new IllegalStateException("Billing service is not connected.");
        }
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        response.putString("DEBUG_MESSAGE", "Not for sale: " + productId + " (" + productType + ") offers "
                + extras.getStringArrayList("SKU_OFFER_ID_TOKEN_LIST"));
        return response;
    }
}

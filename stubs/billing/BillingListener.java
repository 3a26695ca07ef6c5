// Stands in for Play Billing's ProductDetails under the name RemoveAdsInAppActivity's field type uses.
package billing;

import app.billing.ProductDetailsWrapper;
import org.json.JSONObject;

public class BillingListener extends ProductDetailsWrapper {
    public BillingListener(JSONObject json) {
        super(json);
    }
}

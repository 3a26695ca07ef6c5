// Stands in for Play Billing's ProductDetails under the name RemoveAdsFunction casts the loaded details to.
package billing;

import org.json.JSONObject;

public final class SubscriptionDetailList extends BillingListener {
    public SubscriptionDetailList(JSONObject json) {
        super(json);
    }
}

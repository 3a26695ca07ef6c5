// Stands in for Play Billing's ProductDetails.SubscriptionOfferDetails under the name SubscriptionDetailHandler casts to.
package billing;

import org.json.JSONObject;

public final class SubscriptionDetail extends PurchaseListener {
    public SubscriptionDetail(JSONObject offer) {
        super(offer);
    }
}

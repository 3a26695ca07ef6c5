// Stands in for Play Billing's ProductDetails, built from its JSON (productId, type, packageName,
// subscriptionOfferDetails, oneTimePurchaseOfferDetails, skuDetailsToken, serializeDocid).
package app.billing;

import billing.PurchaseListener;
import billing.SubscriptionDetail;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDetailsWrapper {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String skuDetailsToken;
    public final String serializedDocId;
    public final List<SubscriptionDetail> subscriptionOfferDetails;

    public ProductDetailsWrapper(JSONObject json) {
        this.json = json;
        // An absent productId or type yields an empty string here with no error, unlike Play
        // Billing's ProductDetails, which throws when either is empty.
        productId = json.optString("productId");
        productType = json.optString("type");
        skuDetailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializeDocid", null);
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        subscriptionOfferDetails = offers == null ? null : new ArrayList<>();
        for (int i = 0; offers != null && i < offers.length(); i++) {
            subscriptionOfferDetails.add(new SubscriptionDetail(offers.optJSONObject(i)));
        }
    }

    public final PurchaseListener oneTimeOfferDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new PurchaseListener(offer);
    }
}

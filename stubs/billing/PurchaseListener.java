// Stands in for Play Billing's ProductDetails.SubscriptionOfferDetails (base plan, offer token, pricing phases),
// read from an offer's JSON: basePlanId, offerToken, formattedPrice, billingPeriod (ISO 8601, e.g. P1M).
package billing;

import java.util.List;
import org.json.JSONObject;

public class PurchaseListener {
    public final String basePlanId;
    public final String offerToken;
    public final Pricing pricing;

    public PurchaseListener(JSONObject offer) {
        basePlanId = offer.optString("basePlanId");
        offerToken = offer.optString("offerToken");
        pricing = new Pricing(List.of(new Phase(offer.optString("formattedPrice"), offer.optString("billingPeriod"))));
    }

    /** ProductDetails.PricingPhases. */
    public static final class Pricing {
        public final List<Phase> phases;

        Pricing(List<Phase> phases) {
            this.phases = phases;
        }
    }

    /** ProductDetails.PricingPhase. */
    public static final class Phase {
        public final String formattedPrice;
        public final String billingPeriod;

        Phase(String formattedPrice, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.billingPeriod = billingPeriod;
        }
    }
}

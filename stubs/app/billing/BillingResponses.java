// Stands in for Play Billing's BillingResult constants used by launchBillingFlow.
package app.billing;

/**
 * Shared objects: setCode or setMessage alters them for every user, while Play Billing's
 * BillingResult has no setters.
 */
public final class BillingResponses {
    public static final BillingStatus OK = new BillingStatus(0, "");
    public static final BillingStatus SERVICE_DISCONNECTED = new BillingStatus(-1, "Service connection is disconnected.");
    public static final BillingStatus SERVICE_TIMEOUT = new BillingStatus(-3, "Timeout communicating with service.");
    public static final BillingStatus SUBSCRIPTIONS_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support subscriptions.");
    public static final BillingStatus EXTRA_PARAMS_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support extra params.");
    public static final BillingStatus MULTI_ITEM_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support multi-item purchases.");
    public static final BillingStatus PRODUCT_DETAILS_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support ProductDetails.");
    public static final BillingStatus OFFER_TOKEN_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support offer tokens.");
}

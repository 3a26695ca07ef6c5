// Stands in for Play Billing's BillingFlowParams (and the Builder fields launchBillingFlow reads).
package app.billing;

public final class FlowParams {
    public boolean hasPackageName;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public Object updateParams;
    public Object skuDetailsList;
    public boolean offerPersonalized;
    public Object productParamsList;

    public FlowParams(int kind) {
    }

    public String accountId() {
        return obfuscatedAccountId;
    }
}

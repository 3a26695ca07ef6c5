// Stands in for Play Billing's BillingResult with its Builder, and for BillingFlowParams.SubscriptionUpdateParams
// (code = replacement mode, message = old purchase token), the two classes the project names BillingStatus.
package app.billing;

public final class BillingStatus extends r2.d_2 {
    public BillingStatus(int code) {
        this(code, null);
    }

    public BillingStatus(int code, String message) {
        super(code, message);
    }

    public static BillingStatus newBuilder() {
        return new BillingStatus(0);
    }

    public BillingStatus build() {
        return new BillingStatus(b, c);
    }

    public int getCode() {
        return b;
    }

    public void setCode(int code) {
        b = code;
    }

    public String getMessage() {
        return c;
    }

    public void setMessage(String message) {
        c = message;
    }
}

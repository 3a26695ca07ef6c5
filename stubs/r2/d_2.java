// Stands in for Play Billing's BillingResult (obfuscated r2.d_2): b = response code, c = debug message.
package r2;

public class d_2 {
    public int b;
    public String c;

    public d_2(int code, String debugMessage) {
        b = code;
        c = debugMessage;
    }

    public final int getResponseCode() {
        return b;
    }

    @Override
    public String toString() {
        return "Response Code: " + b + ", Debug Message: " + c;
    }
}

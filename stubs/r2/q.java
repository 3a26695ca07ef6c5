// Stands in for Play Billing's table of BillingResult constants (obfuscated r2.q).
package r2;

public final class q {
    public static final d_2 g = new d_2(0, "");
    public static final d_2 b = new d_2(3, "Billing service unavailable on device.");
    public static final d_2 c = new d_2(5, "Client is already in the process of connecting to billing service.");
    public static final d_2 d = new d_2(5, "Product type can't be empty.");
    public static final d_2 f = new d_2(6, "Service connection is in an error state.");
    public static final d_2 h = new d_2(-1, "Service connection is disconnected.");
}

// Stands in for an internal Play Billing holder (obfuscated y5.q) whose static u the project reads and never uses.
package y5;

public final class q {
    public static final o_2 u = new o_2();
}

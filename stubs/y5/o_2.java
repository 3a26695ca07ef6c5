// Stands in for an internal Play Billing type (obfuscated y5.o_2) that the project only reads as y5.q.u and never uses.
package y5;

public final class o_2 {
}

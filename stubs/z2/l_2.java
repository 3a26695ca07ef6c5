// Stand-in for Google Mobile Ads' VideoOptions and its Builder: l_2(1) is the builder, a its
// startMuted flag, l_2(builder) the built options.
package z2;

public final class l_2 {
    public boolean a;

    public l_2(int kind) {
    }

    public l_2(l_2 builder) {
        a = builder.a;
    }
}

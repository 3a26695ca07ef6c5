// Stand-in for the Mobile Ads SDK's VideoOptions parcel.
package u4;

import z2.l_2;

public final class u2_2 {
    public final boolean a;

    public u2_2(l_2 videoOptions) {
        a = videoOptions.a;
    }
}

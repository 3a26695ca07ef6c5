// Stand-in for the Mobile Ads SDK's internal wrapper of AdListener.
package u4;

import com.google.android.gms.ads.AdListener;

public final class v2_2 {
    public final AdListener a;

    public v2_2(AdListener listener) {
        a = listener;
    }
}

// Stand-in for the Mobile Ads SDK's client-API registry: f is the singleton, b its ad loader
// builder factory.
package u4;

import android.content.Context;

import com.google.android.gms.internal.ads.aq;

public final class n_2 {
    public static final n_2 f = new n_2();

    public final Factory b = (context, adUnitId, adapterCreator) -> new d0_2(adUnitId);

    public interface Factory {
        d0_2 a(Context context, String adUnitId, aq adapterCreator);
    }
}

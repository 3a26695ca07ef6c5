// Stand-in for the Mobile Ads SDK's creation call of IAdLoaderBuilder inside AdLoader.Builder(ctx, id);
// d(...) returns the builder (u4.d0_2).
package u4;

import android.content.Context;

import com.google.android.gms.internal.ads.aq;

public final class i_2 {
    private final n_2.Factory factory;
    private final String adUnitId;
    private final aq adapterCreator;

    public i_2(n_2.Factory factory, Context context, String adUnitId, aq adapterCreator) {
        this.factory = factory;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    public Object d(Context context, boolean remote) {
        return factory.a(context, adUnitId, adapterCreator);
    }
}

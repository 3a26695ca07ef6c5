// Stand-in for the Mobile Ads SDK's native ad loader behind IAdLoader. It answers on the main looper:
// a non-empty unit id gets count plain ads built from the request (headline naming the unit, a body,
// a call to action, a solid-colour icon), an empty one a load failure. The no-argument form is the
// SDK's fallback loader, with nothing registered.
package u4;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.xm;
import com.google.android.gms.internal.ads.yr;

import f9.b_2;

public final class l2_2 {
    private final String adUnitId;
    private final xm nativeListener;
    private final v2_2 adListener;

    public l2_2() {
        this(null, null, null);
    }

    l2_2(String adUnitId, xm nativeListener, v2_2 adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    void load(b_2 request, int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.a.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Empty ad unit id"));
                }
                return;
            }
            for (int i = 0; i < count && nativeListener != null; i++) {
                nativeListener.b.onNativeAdLoaded(new yr("Ad " + adUnitId, "A plain native ad for " + request.a, "Open",
                        new NativeAd.Image(new ColorDrawable(0xFF1E88E5))));
            }
        });
    }
}

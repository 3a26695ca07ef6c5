// Stand-in for the Mobile Ads SDK's IAdLoaderBuilder: c1 = forNativeAd, v0 = withAdListener,
// M0 = withNativeAdOptions, b() = build the IAdLoader.
package u4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.xm;

public final class d0_2 {
    private final String adUnitId;
    private xm nativeListener;
    private v2_2 adListener;
    private dl options;

    public d0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c1(xm listener) throws RemoteException {
        nativeListener = listener;
    }

    public void v0(v2_2 listener) throws RemoteException {
        adListener = listener;
    }

    public void M0(dl nativeAdOptions) throws RemoteException {
        options = nativeAdOptions;
    }

    public k2_2 b() throws RemoteException {
        return new k2_2(new l2_2(adUnitId, nativeListener, adListener));
    }
}

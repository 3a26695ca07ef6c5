package app.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

/**
 * Native ad loaded listener of one slot (mode 7, the only one AdManager uses). The ad is kept in
 * the slot, or appended to the list the country-list slot holds; the slot is freed for the next
 * load and its ad offered to others, and the callback gets the ad.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdConfig adInfo;
    public final NativeAdListener callback;
    public final String adName;
    public final int mode;

    public NativeAdLoadedListener(AdConfig adInfo, NativeAdListener callback, String adName, int mode) {
        this.adInfo = adInfo;
        this.callback = callback;
        this.adName = adName;
        this.mode = mode;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Log.d("AdManager", adName + " native ad loaded");
        AdConfig adInfo = this.adInfo;
        if (adInfo == AdManager.nativeAdList) {
            ArrayList<NativeAd> ads = adInfo.ad instanceof ArrayList ? (ArrayList<NativeAd>) adInfo.ad : new ArrayList<>();
            ads.add(nativeAd);
            adInfo.ad = ads;
        } else {
            adInfo.ad = nativeAd;
        }
        adInfo.isRandom = false;
        adInfo.isRequested = false;
        callback.onNativeAdLoaded(nativeAd);
    }
}

package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of one interstitial slot. A loaded ad is kept in the slot and handed to the
 * callback; a failure frees the slot and tries again while its retry count is under
 * AdManager.retryLimit.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final Context context;
    public final InterstitialAdListener callback;
    public final AdConfig adInfo;
    public final String adName;
    public final boolean isSessionRep;

    public InterstitialLoadListener(Context context, InterstitialAdListener callback, AdConfig adInfo, String adName, boolean isSessionRep) {
        this.context = context;
        this.callback = callback;
        this.adInfo = adInfo;
        this.adName = adName;
        this.isSessionRep = isSessionRep;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("AdManager", adName + " interstitial ad loaded");
        adInfo.ad = interstitialAd;
        adInfo.isRequested = false;
        if (callback != null) {
            callback.onInterstitialAdLoaded(interstitialAd);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("AdManager", adName + " interstitial ad failed to load: " + error);
        adInfo.isRequested = false;
        if (adInfo.retryCount < AdManager.retryLimit) {
            AdManager.loadInterstitialAd(context, callback, adInfo, adName, isSessionRep);
        }
    }
}

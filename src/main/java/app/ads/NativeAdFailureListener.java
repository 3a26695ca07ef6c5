package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ui.callbacks.AdLoadCallback;

/**
 * Ad listener of one native slot: a failed load frees the slot and tries again while its retry
 * count is under AdManager.retryLimit.
 */
public final class NativeAdFailureListener extends AdListener {
    public final Context context;
    public final AdLoadCallback callback;
    public final AdConfig adInfo;
    public final String adName;

    public NativeAdFailureListener(Context context, AdLoadCallback callback, AdConfig adInfo, String adName) {
        this.context = context;
        this.callback = callback;
        this.adInfo = adInfo;
        this.adName = adName;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("AdManager", adName + " native ad failed to load: " + error);
        adInfo.isRequested = false;
        if (adInfo.retryCount < AdManager.retryLimit) {
            AdManager.loadNativeAd(context, callback, adInfo, adName);
        }
    }
}

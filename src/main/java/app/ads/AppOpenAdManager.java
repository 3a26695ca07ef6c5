package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.quavivia.application.App;

import state.AdSettings;

/**
 * App-open ad of the app_open_ad_id slot (AdManager.appOpenAd). It loads as soon as it is created;
 * App shows it when the app returns to the foreground on the main or speed-test screen. A shown ad
 * is used up and the next one is loaded when it closes. A failed load frees the slot and tries
 * again while its retry count is under AdManager.retryLimit.
 */
public final class AppOpenAdManager {
    public final String logTag = "AppOpenAdManager";
    public final App app;
    public boolean showing;

    public AppOpenAdManager(App app) {
        this.app = app;
        loadAd();
    }

    public final void loadAd() {
        AdConfig adInfo = AdManager.appOpenAd;
        if (adInfo == null || !adInfo.enabled || adInfo.isRequested || adInfo.ad != null) {
            return;
        }
        Log.d(logTag, "Loading app open ad");
        adInfo.isRequested = true;
        adInfo.retryCount++;
        AppOpenAd.load(app, adInfo.adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                Log.d(logTag, "App open ad loaded");
                adInfo.ad = ad;
                adInfo.isRequested = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(logTag, "App open ad failed to load: " + error);
                adInfo.isRequested = false;
                if (adInfo.retryCount < AdManager.retryLimit) {
                    loadAd();
                }
            }
        });
    }

    /** Shows the loaded ad on the current activity. */
    public final void showAd() {
        AdConfig adInfo = AdManager.appOpenAd;
        Activity activity = AdSettings.currentActivity.get();
        if (adInfo == null || !(adInfo.ad instanceof AppOpenAd) || activity == null) {
            loadAd();
            return;
        }
        AppOpenAd ad = (AppOpenAd) adInfo.ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(logTag, "App open ad dismissed");
                showing = false;
                loadAd();
            }
        });
        // The ad is used up once shown.
        adInfo.ad = null;
        showing = true;
        ad.show(activity);
    }

    /** Called when the ad cannot be shown now: makes sure one is on its way for next time. */
    public final void skipAd() {
        Log.d(logTag, "Skipping app open ad");
        loadAd();
    }
}

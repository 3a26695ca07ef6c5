package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Receives an interstitial that AdManager loaded or found ready in another slot. */
public interface InterstitialAdListener {
    void onInterstitialAdLoaded(InterstitialAd interstitialAd);
}

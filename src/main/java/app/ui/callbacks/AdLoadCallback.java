/*
 * Receives native and interstitial ad load results and routes each one to the screen it was made
 * for, chosen by the mode integer given at construction. For native ads, mode 0 draws the ad into
 * the main screen's nativeAdsView. Modes 1 and 2 only store the ad on MainActivity. Any other
 * mode, such as the 3 passed by PrivacyPolicyObserver, hides the privacy screen's progress bar and
 * draws a small layout. For interstitials, mode 0 stores the ad on MainActivity and any other mode
 * stores it on SplashScreen.
 */
package app.ui.callbacks;

import android.view.View;
import android.util.Log;
import android.widget.FrameLayout;

import com.free.indeed.vpn.R;
import com.quavivia.activities.MainActivity;
import com.quavivia.activities.PrivacyActivity;
import com.quavivia.activities.SplashScreen;
import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.InterstitialAdListener;
import app.ads.NativeAdListener;
import com.free.indeed.vpn.databinding.ActivityMainBinding;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.free.indeed.vpn.databinding.ActivityPrivacyBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import screens.Host;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback implements NativeAdListener, InterstitialAdListener {
    /**
     * Selects the branch in both callbacks, and the same value names different screens in each.
     * For example, 1 is the dialog slot on MainActivity for a native ad, but SplashScreen for an
     * interstitial.
     */
    public final int mode;
    /**
     * Cast to MainActivity, PrivacyActivity or SplashScreen according to mode without any check,
     * so a mismatched host and mode pair throws ClassCastException on the first callback.
     */
    public final Host screen;

    public AdLoadCallback(Host screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Host screen = this.screen;
        switch (this.mode) {
            case 0:
                String str = ((MainActivity) screen).TAG;
                Log.d(str, "Showing vpn screen native ads");
                AdConfig adConfig = AdManager.nativeAdPrimary;
                MainActivity mainActivity = (MainActivity) screen;
                ActivityMainBinding activityMainBinding = mainActivity.binding;
                // binding is a lateinit property. The helper throws when it has not been assigned
                // yet, so the throw null after it is never reached.
                if (activityMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = activityMainBinding.nativeAdsView;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAdsView");
                // The main screen uses the full native_ad_layout, while the privacy branch below
                // uses small_native_ad_layout in the same kind of frame.
                AdManager.populateNativeAdView(frameLayout, R.layout.native_ad_layout, nativeAd);
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) screen;
                Log.d(mainActivity2.TAG, "Dialog native ads loaded");
                // Stored without being drawn. Each load replaces any earlier ad held in the field.
                mainActivity2.dialogNativeAd = nativeAd;
                return;
            case 2:
                MainActivity mainActivity3 = (MainActivity) screen;
                Log.d(mainActivity3.TAG, "Country native ads loaded");
                mainActivity3.countryNativeAd = nativeAd;
                return;
            default:
                // The progress bar is hidden before the ad view is made visible, so the loading
                // spinner and the ad never show together.
                PrivacyActivity privacyActivity = (PrivacyActivity) screen;
                Log.d(privacyActivity.TAG, "Privacy policy native ad load triggered");
                ActivityPrivacyBinding activityPrivacyBinding = privacyActivity.binding;
                if (activityPrivacyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPrivacyBinding.progressBar.setVisibility(View.GONE);
                ActivityPrivacyBinding activityPrivacyBinding2 = privacyActivity.binding;
                if (activityPrivacyBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityPrivacyBinding2.nativeAdsView.setVisibility(View.VISIBLE);
                AdConfig adConfig2 = AdManager.nativeAdPrimary;
                ActivityPrivacyBinding activityPrivacyBinding3 = privacyActivity.binding;
                if (activityPrivacyBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout2 = activityPrivacyBinding3.nativeAdsView;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.nativeAdsView");
                AdManager.populateNativeAdView(frameLayout2, R.layout.small_native_ad_layout, nativeAd);
                return;
        }
    }

    @Override
    public final void onInterstitialAdLoaded(InterstitialAd interstitialAd) {
        Host screen = this.screen;
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) screen;
                // InterstitialAdCoroutine shows this cached ad later and asks AdManager for a new
                // one only while this field is still null.
                mainActivity.interstitialAd = interstitialAd;
                String str = "interstitial ads saved to show value " + interstitialAd;
                String tag = mainActivity.TAG;
                Log.d(tag, str);
                return;
            default:
                // Every mode other than 0 lands here, so any non-zero mode needs a SplashScreen
                // host. SplashRunnable reads this field to decide whether to delay and show the
                // ad.
                SplashScreen splashScreen = (SplashScreen) screen;
                splashScreen.interstitialAd = interstitialAd;
                return;
        }
    }
}

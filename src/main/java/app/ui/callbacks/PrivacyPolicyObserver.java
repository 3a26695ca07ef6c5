/*
 * Drives the native ad on the privacy-policy screen from two LiveData flags. Any non-zero mode
 * receives the ads-removed flag. In that mode, true hides the progress bar and ad view, and false
 * shows the progress bar and registers a mode-0 observer on adsInitialized. Mode 0 receives the
 * initialised flag. When it is true, ads are not removed and the primary native config is enabled,
 * mode 0 starts a load through AdLoadCallback mode 3 and draws any ad AdManager.getNativeAd
 * returns right away.
 */
package app.ui.callbacks;

import android.view.View;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.free.indeed.vpn.R;
import com.quavivia.activities.PrivacyActivity;
import app.ads.AdConfig;
import app.ads.AdManager;
import com.free.indeed.vpn.databinding.ActivityPrivacyBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import state.AdSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPolicyObserver extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * 0 for the initialised flag; any other value for the ads-removed flag.
     */
    public final int mode;
    public final PrivacyActivity activity;

    public PrivacyPolicyObserver(PrivacyActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * In both modes a null value fails the not-null check named it.
     */
    public final void onChanged(Boolean bool) {
        switch (this.mode) {
            case 0:
                PrivacyActivity activity = this.activity;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    Object obj = AdSettings.adsRemoved.getValue();
                    Intrinsics.checkNotNull(obj);
                    if (!((Boolean) obj).booleanValue()) {
                        int requestCode = PrivacyActivity.requestCode;
                        activity.getClass();
                        AdConfig adConfig = AdManager.nativeAdPrimary;
                        // nativeAdPrimary must be set by now. A null config throws here instead of
                        // counting as disabled, unlike the null check in InterstitialAdCoroutine.
                        Intrinsics.checkNotNull(adConfig);
                        Log.d(activity.TAG, "Is privacy policy ad enabled = " + adConfig.enabled);
                        AdConfig adConfig2 = AdManager.nativeAdPrimary;
                        Intrinsics.checkNotNull(adConfig2);
                        if (adConfig2.enabled) {
                            AdConfig adConfig3 = AdManager.nativeAdPrimary;
                            Intrinsics.checkNotNull(adConfig3);
                            Log.d(activity.TAG, "Privacy policy native ad value " + adConfig3.ad);
                            AdConfig adConfig4 = AdManager.nativeAdPrimary;
                            Intrinsics.checkNotNull(adConfig4);
                            // Starts a load whose result AdLoadCallback's default branch draws
                            // with the small layout. The lines below draw an ad from
                            // AdManager.getNativeAd at once; if both arrive, the later call
                            // redraws the same frame.
                            AdManager.loadNativeAd(activity, new AdLoadCallback(activity, 3), adConfig4, "privacy policy");
                            NativeAd nativeAd = AdManager.getNativeAd();
                            if (nativeAd != null) {
                                ActivityPrivacyBinding activityPrivacyBinding = activity.binding;
                                if (activityPrivacyBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activityPrivacyBinding.progressBar.setVisibility(View.GONE);
                                ActivityPrivacyBinding activityPrivacyBinding2 = activity.binding;
                                if (activityPrivacyBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                activityPrivacyBinding2.nativeAdsView.setVisibility(View.VISIBLE);
                                ActivityPrivacyBinding activityPrivacyBinding3 = activity.binding;
                                if (activityPrivacyBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                FrameLayout frameLayout = activityPrivacyBinding3.nativeAdsView;
                                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.nativeAdsView");
                                AdManager.populateNativeAdView(frameLayout, R.layout.small_native_ad_layout, nativeAd);
                                return;
                            }
                            // No ad was returned, so the progress bar stays visible until
                            // AdLoadCallback hides it when the load finishes.
                            return;
                        }
                        // A disabled ad is never loaded, so the progress bar shown earlier goes.
                        ActivityPrivacyBinding activityPrivacyBinding8 = activity.binding;
                        if (activityPrivacyBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityPrivacyBinding8.progressBar.setVisibility(View.GONE);
                        return;
                    }
                }
                // Reached when initialised is false, or when it is true with ads removed; only the
                // ads-removed case changes the view.
                Object obj2 = AdSettings.adsRemoved.getValue();
                Intrinsics.checkNotNull(obj2);
                if (((Boolean) obj2).booleanValue()) {
                    ActivityPrivacyBinding activityPrivacyBinding4 = activity.binding;
                    // INVISIBLE, not GONE, so the ad area keeps its space.
                    if (activityPrivacyBinding4 != null) {
                        activityPrivacyBinding4.nativeAdsView.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Initialised false with ads present leaves the progress bar showing while a later
                // value is awaited.
                return;
            default:
                // Here the value is the ads-removed flag.
                PrivacyActivity activity2 = this.activity;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    ActivityPrivacyBinding activityPrivacyBinding5 = activity2.binding;
                    if (activityPrivacyBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With ads removed, both the spinner and the ad area are taken out of the
                    // layout.
                    activityPrivacyBinding5.progressBar.setVisibility(View.GONE);
                    ActivityPrivacyBinding activityPrivacyBinding6 = activity2.binding;
                    if (activityPrivacyBinding6 != null) {
                        activityPrivacyBinding6.nativeAdsView.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                ActivityPrivacyBinding activityPrivacyBinding7 = activity2.binding;
                if (activityPrivacyBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The spinner shows while initialisation is awaited. No earlier observers are
                // removed before this one is added, and it is tied to this activity's lifecycle.
                activityPrivacyBinding7.progressBar.setVisibility(View.VISIBLE);
                MutableLiveData<Boolean> adsInitialized = AdManager.adsInitialized;
                adsInitialized.observe(activity2, new LiveDataObserver(new PrivacyPolicyObserver(activity2, 0), 3));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches cast to Boolean and call onChanged, and the result is always Unit.
        switch (this.mode) {
            case 1:
                onChanged((Boolean) obj);
                return Unit.INSTANCE;
            default:
                onChanged((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}

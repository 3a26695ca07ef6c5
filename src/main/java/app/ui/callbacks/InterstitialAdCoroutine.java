/*
 * A coroutine body run on MainActivity that may show an interstitial and then moves the screen to
 * its connected state. The ad is shown only when the secondary interstitial config exists and is
 * enabled and ads are not removed. The four connected-state steps run in every case.
 */
package app.ui.callbacks;

import android.util.Log;

import com.quavivia.activities.MainActivity;
import app.ads.AdConfig;
import app.ads.AdManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import state.AdSettings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class InterstitialAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public InterstitialAdCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InterstitialAdCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InterstitialAdCoroutine coroutine = (InterstitialAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        Log.d(mainActivity.TAG, "showInterstitialAd: showing ad");
        AdConfig adConfig = AdManager.interstitialAdSecondary;
        // A null config counts the same as a disabled one, and the ad is skipped.
        if (adConfig != null && adConfig.enabled) {
            Object obj2 = AdSettings.adsRemoved.getValue();
            // adsRemoved must already hold a value, because a null LiveData value throws here.
            Intrinsics.checkNotNull(obj2);
            if (!((Boolean) obj2).booleanValue()) {
                // Uses the ad cached by AdLoadCallback mode 0 when present, otherwise asks
                // AdManager for one. If that also yields null, nothing is shown.
                if (mainActivity.interstitialAd == null) {
                    mainActivity.interstitialAd = AdManager.getInterstitialAd();
                }
                InterstitialAd interstitialAd = mainActivity.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(mainActivity);
                }
            }
        }
        // These steps run whether or not an ad was shown, in this order: country, connected UI,
        // timer, then native ads.
        mainActivity.updateSelectedCountry();
        mainActivity.showConnectedState();
        mainActivity.startTimer();
        MainActivity.loadNativeAds(mainActivity);
        return Unit.INSTANCE;
    }
}

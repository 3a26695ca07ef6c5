/*
 * Posted tasks that leave the splash screen. Command 0 opens PrivacyActivity on a first launch and
 * MainActivity otherwise. It then finishes the splash at once, or, when an interstitial is cached
 * and ads are not removed, posts command 1 one second later. Any other command shows the cached
 * interstitial if there is one and then finishes the splash.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.free.indeed.vpn.R;
import com.quavivia.activities.MainActivity;
import com.quavivia.activities.PrivacyActivity;
import com.quavivia.activities.SplashScreen;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import state.AdSettings;
import kotlin.jvm.internal.Intrinsics;

public final class SplashRunnable implements Runnable {
    public final int command;
    public final SplashScreen screen;

    public SplashRunnable(SplashScreen screen, int command) {
        this.command = command;
        this.screen = screen;
    }

    @Override
    public final void run() {
        SplashScreen splashScreenRef = this.screen;
        switch (this.command) {
            case 0:
                SplashScreen splashScreen = splashScreenRef;
                int requestCode = SplashScreen.requestCode;
                Intrinsics.checkNotNullParameter(splashScreen, "this$0");
                Log.d(splashScreen.TAG, "Trying to show Splash Screen Interstitial ad");
                SharedPreferences sharedPreferences = splashScreen.getSharedPreferences(splashScreen.getString(R.string.app_name), 0);
                boolean launchedBefore = true;
                // The flag defaults to true, so a missing key counts as a first launch.
                // PrivacyClickListener sets it to false once the policy is accepted.
                if (sharedPreferences.getBoolean(splashScreen.getString(R.string.is_app_launch_first_time), true)) {
                    launchedBefore = false;
                }
                // The next screen starts before any ad. The splash stays alive for command 1 so
                // the ad can be shown from it.
                splashScreen.startActivity(launchedBefore ? new Intent(splashScreen, MainActivity.class) : new Intent(splashScreen, PrivacyActivity.class));
                if (splashScreen.interstitialAd != null) {
                    Object obj = AdSettings.adsRemoved.getValue();
                    Intrinsics.checkNotNull(obj);
                    if (!((Boolean) obj).booleanValue()) {
                        // The one-second delay runs on the main looper. The cached ad is read
                        // again when command 1 runs, so an ad cleared in between is simply not
                        // shown.
                        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(splashScreen, 1), 1000L);
                        return;
                    }
                }
                splashScreen.finish();
                return;
            default:
                SplashScreen splashScreen2 = splashScreenRef;
                int requestCode2 = SplashScreen.requestCode;
                Intrinsics.checkNotNullParameter(splashScreen2, "this$0");
                InterstitialAd interstitialAd = splashScreen2.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(splashScreen2);
                }
                // finish runs whether or not an ad was shown.
                splashScreen2.finish();
                return;
        }
    }
}

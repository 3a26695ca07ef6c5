/*
 * Checks where SplashScreen goes after its delay. On first run it opens PrivacyActivity, and once
 * the first-launch flag is false in the app_name preferences it opens MainActivity. When an
 * interstitial is loaded, the next screen starts but the splash finishes only after the ad is
 * shown. splash fixes the delay to 2000 ms and advances the main looper by it, and restore resets
 * the static delay and ad fields after each test.
 */
package com.quavivia.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.ads.AdConfig;
import app.ads.AdManager;
import com.free.indeed.vpn.R;
import com.quavivia.application.App;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    /**
     * Captured when the test instance is made, so restore can put back the process-wide value.
     */
    private final Long splashTime = App.splashScreenTime;
    private ActivityController<SplashScreen> controller;

    @After
    public void restore() {
        controller.pause().stop().destroy();
        App.splashScreenTime = splashTime;
        AdManager.interstitialAdPrimary = null;
        AdManager.interstitialAdSecondary = null;
        AdManager.adsInitialized.setValue(false);
    }

    private SplashScreen splash() {
        App.splashScreenTime = 2000L;
        controller = Robolectric.buildActivity(SplashScreen.class).setup();
        SplashScreen splash = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // After only due tasks have run nothing has started, so routing waits for the delay.
        assertNull("waits for the splash time", shadowOf(splash).getNextStartedActivity());
        // Advancing the clock by exactly splashScreenTime fires the delayed routing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(App.splashScreenTime));
        return splash;
    }

    private static String next(SplashScreen splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunOpensPrivacyPolicy() {
        SplashScreen splash = splash();
        assertEquals(PrivacyActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void acceptedPolicyOpensMainScreen() {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.app_name), 0).edit()
                .putBoolean(app.getString(R.string.is_app_launch_first_time), false).commit();
        assertEquals(MainActivity.class.getName(), next(splash()));
    }

    @Test
    public void loadedInterstitialIsShownBeforeSplashCloses() {
        // An enabled primary unit, a disabled secondary one and adsInitialized true let the splash
        // load its interstitial.
        AdManager.interstitialAdPrimary = new AdConfig("splash-unit", true);
        AdManager.interstitialAdSecondary = new AdConfig("connected-unit", false);
        AdManager.adsInitialized.setValue(true);
        SplashScreen splash = splash();
        assertNotNull(splash.interstitialAd);
        assertEquals(PrivacyActivity.class.getName(), next(splash));
        // The next screen has started, but the splash finishes only once the ad is shown, after
        // one more second.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(splash, splash.interstitialAd.shownOn);
        assertTrue(splash.isFinishing());
    }
}

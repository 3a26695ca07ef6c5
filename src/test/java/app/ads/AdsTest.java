/*
 * Drives the ad code under Robolectric: tests either start real screens or call AdManager
 * directly, then check what was loaded, shown or hidden. The static fields of AdSettings and
 * AdManager outlive a single test, so slots() sets them before each test and clear() resets them
 * afterwards. Ad loads finish on the main looper, which is why tests call idle() before reading
 * results.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.ui.callbacks.AdLoadCallback;
import app.ui.callbacks.InterstitialAdCoroutine;
import app.ui.callbacks.PanelStateHandler;
import com.free.indeed.vpn.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.yr;
import com.quavivia.activities.MainActivity;
import com.quavivia.activities.PrivacyActivity;
import com.quavivia.activities.SplashScreen;
import com.quavivia.application.App;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import state.AdSettings;
import tunnel.InterfaceConfig;
import tunnel.PeerConfig;
import tunnel.ServerConfig;

/** The ad jobs through the screens, then AdManager's rules, with every slot on as StartupTask sets them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Controllers made by start(), torn down in clear() so no screen from this test is still alive
     * during the next.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void slots() {
        // Screens left by other tests observe these: they load into the old slots, not the new.
        AdSettings.adsRemoved.setValue(false);
        // getNativeAd returns null while this is false, as the last step of
        // getAdsPickSlotsInOrderPassingOverIsRandom shows.
        AdManager.adsInitialized.setValue(true);
        // Each unit id matches the headline its test ad shows; for example, unit "main" gives "Ad
        // main". That is how the assertions tell the slots apart.
        AdManager.nativeAdPrimary = new AdConfig("privacy", true);
        AdManager.nativeAdSecondary = new AdConfig("main", true);
        AdManager.dialogScreenAd = new AdConfig("dialog", true);
        AdManager.nativeAdList = new AdConfig("list", true);
        AdManager.appOpenAd = new AdConfig("open", true);
        AdManager.interstitialAdPrimary = new AdConfig("splash", true);
        AdManager.interstitialAdSecondary = new AdConfig("connected", true);
        // Three attempts per slot, which is why failedLoadsRetryUpToTheLimit expects a retryCount
        // of 3.
        AdManager.retryLimit = 3;
    }

    @After
    public void clear() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        AdSettings.servers.clear();
        // Leaves the shared state as a fresh process has it.
        AdManager.adsInitialized.setValue(false);
        AdSettings.adsRemoved.setValue(false);
        AdManager.retryLimit = 5;
        AdManager.nativeAdPrimary = AdManager.nativeAdSecondary = AdManager.dialogScreenAd = AdManager.nativeAdList = null;
        AdManager.appOpenAd = AdManager.interstitialAdPrimary = AdManager.interstitialAdSecondary = null;
    }

    static void idle() {
        // Runs every task already queued on the main looper without moving the clock, so delayed
        // work such as the splash timer stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, resume and visible; idle() then lets
        // the loads posted during those steps complete.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        started.add(c);
        idle();
        return c.get();
    }

    MainActivity main() {
        return start(MainActivity.class);
    }

    static String headline(View v) {
        // Throws a NullPointerException if the view holds no inflated ad layout.
        return ((TextView) v.findViewById(R.id.ad_headline)).getText().toString();
    }

    @Test
    public void mainScreenFillsItsFrameAndCachesDialogAndCountryAds() {
        MainActivity a = main();
        assertEquals("Ad main", headline(a.binding.nativeAdsView));
        NativeAd dialogAd = a.dialogNativeAd;
        assertEquals("Ad list", a.countryNativeAd.c());
        a.showDisconnectDialog(a.getString(R.string.disconnect), "", "", "");
        assertEquals("Ad dialog", headline(a.nativeAdsViewAlert));
        // Expanding the panel is what moves the cached list ad into the country frame.
        new PanelStateHandler(a).handlePanelState(PanelState.EXPANDED);
        assertEquals("Ad list", headline(a.binding.framelayoutNativeAdCountry));
        MainActivity.loadNativeAds(a);
        idle();
        assertNotSame(dialogAd, a.dialogNativeAd);
        assertEquals("Ad dialog", a.dialogNativeAd.c());
    }

    @Test
    public void privacyScreenSwapsProgressForSmallAdUntilAdsRemoved() {
        PrivacyActivity p = start(PrivacyActivity.class);
        // The progress bar is gone once the small ad has taken its place.
        assertEquals(View.GONE, p.binding.progressBar.getVisibility());
        assertEquals("Ad privacy", headline(p.binding.nativeAdsView));
        AdSettings.adsRemoved.setValue(true);
        // No idle() is needed, because setValue notifies observers synchronously on the main
        // thread.
        assertEquals(View.GONE, p.binding.nativeAdsView.getVisibility());
    }

    @Test
    public void splashShowsItsInterstitialBeforeClosing() {
        SplashScreen s = start(SplashScreen.class);
        InterstitialAd ad = s.interstitialAd;
        assertEquals("splash", ad.getAdUnitId());
        assertNull(ad.shownOn);
        // Moves the clock one second past App.splashScreenTime, so every task due by then,
        // including the show and the finish, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(App.splashScreenTime + 1000));
        assertSame(s, ad.shownOn);
        assertTrue(s.isFinishing());
    }

    @Test
    public void splashRequestsNoInterstitialWhileAdsRemoved() {
        AdSettings.adsRemoved.setValue(true);
        SplashScreen s = start(SplashScreen.class);
        // Only splashScreenTime is needed: without an ad, the screen has finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(App.splashScreenTime));
        assertNull(s.interstitialAd);
        // A false isRequested shows that no load was even attempted, not merely that none was
        // shown.
        assertFalse(AdManager.interstitialAdPrimary.isRequested);
        assertTrue(s.isFinishing());
    }

    @Test
    public void connectedInterstitialShowsAfterConnectUnlessAdsRemoved() {
        MainActivity a = main();
        InterstitialAd ad = a.interstitialAd;
        assertEquals("connected", ad.getAdUnitId());
        // The coroutine runs with one server in the shared list, which clear() empties afterwards.
        AdSettings.servers.add(new ServerConfig(new InterfaceConfig("10.0.0.2/32", "k", List.of()),
                new PeerConfig("Germany", "de", "Berlin", "k", "0.0.0.0/0", "1.2.3.4:51820")));
        AdSettings.adsRemoved.setValue(true);
        // Calls the coroutine body directly, with no dispatcher or continuation, so its effect can
        // be checked at once.
        new InterstitialAdCoroutine(a, null).invokeSuspend(Unit.INSTANCE);
        assertNull(ad.shownOn);
        AdSettings.adsRemoved.setValue(false);
        new InterstitialAdCoroutine(a, null).invokeSuspend(Unit.INSTANCE);
        assertSame(a, ad.shownOn);
    }

    @Test
    public void appOpenAdLoadsAndShowsOnReturnToMainScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Constructing AppOpenAdManager is expected to start a load into the "open" slot; idle()
        // lets it finish before the ad is read.
        app.appOpenAdManager = new AppOpenAdManager(app);
        idle();
        AppOpenAd ad = (AppOpenAd) AdManager.appOpenAd.ad;
        MainActivity a = main();
        // Stands for the process coming back to the foreground while the main screen is current.
        app.onStart(ProcessLifecycleOwner.get());
        assertSame(a, ad.shownOn);
        assertFalse(app.appOpenAdManager.showing);
        // After showing, the slot is expected to load a replacement, so a different non-null ad
        // must appear.
        idle();
        assertNotSame(ad, AdManager.appOpenAd.ad);
        assertNotNull(AdManager.appOpenAd.ad);
    }

    @Test
    public void paidUserGetsNoAdViewsAndNoLoads() {
        AdSettings.adsRemoved.setValue(true);
        MainActivity a = main();
        assertEquals(View.GONE, a.binding.nativeAdsView.getVisibility());
        assertEquals(View.GONE, a.nativeAdsViewAlert.getVisibility());
        assertFalse(AdManager.nativeAdSecondary.isRequested || AdManager.interstitialAdSecondary.isRequested);
        // Clearing adsRemoved again must bring back the container, the pro button and the main ad
        // without restarting the screen.
        AdSettings.adsRemoved.setValue(false);
        idle();
        assertEquals(View.VISIBLE, a.binding.nativeAdsContainer.getVisibility());
        assertEquals(View.VISIBLE, a.binding.pro.getVisibility());
        assertEquals("Ad main", headline(a.binding.nativeAdsView));
    }

    @Test
    public void loadsOnlyWhenInitialisedAndEnabledOneRequestPerSlot() {
        // get() without setup() gives an activity that has not gone through onCreate, so only the
        // AdManager calls under test act on it.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).get();
        AdConfig slot = AdManager.dialogScreenAd;
        AdManager.adsInitialized.setValue(false);
        // With adsInitialized false, this call must do nothing; the next call, with enabled false,
        // must do nothing either, so isRequested is still false afterwards.
        AdManager.loadNativeAd(a, new AdLoadCallback(a, 1), slot, "t");
        slot.enabled = false;
        AdManager.adsInitialized.setValue(true);
        AdManager.loadNativeAd(a, new AdLoadCallback(a, 1), slot, "t");
        assertFalse(slot.isRequested);
        slot.enabled = true;
        AdManager.loadNativeAd(a, new AdLoadCallback(a, 1), slot, "t");
        // A second call while the first request is pending must not start another, so retryCount
        // stays at 1.
        AdManager.loadNativeAd(a, new AdLoadCallback(a, 1), slot, "t");
        assertEquals(1, slot.retryCount);
        idle();
        assertFalse(slot.isRequested);
        // On success, the slot keeps the ad and the callback with tag 1 stores the same object as
        // the screen's dialog ad.
        assertSame(slot.ad, a.dialogNativeAd);
    }

    @Test
    public void failedLoadsRetryUpToTheLimit() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).get();
        // Loads for the empty unit id are expected to fail, so each slot uses all three attempts
        // and ends with no ad.
        AdConfig nativeSlot = new AdConfig("", true);
        AdConfig interstitialSlot = new AdConfig("", true);
        AdManager.loadNativeAd(a, new AdLoadCallback(a, 1), nativeSlot, "t");
        AdManager.loadInterstitialAd(a, null, interstitialSlot, "t", false);
        idle();
        assertEquals(3, nativeSlot.retryCount);
        assertEquals(3, interstitialSlot.retryCount);
        assertFalse(nativeSlot.isRequested || interstitialSlot.isRequested);
        assertNull(nativeSlot.ad);
    }

    @Test
    public void getAdsPickSlotsInOrderPassingOverIsRandom() {
        NativeAd p = ad("p", "b", "go"), s = ad("s", "b", "go"), last = ad("l2", "b", "go");
        AdManager.nativeAdSecondary.ad = s;
        AdManager.nativeAdList.ad = new ArrayList<>(Arrays.asList(ad("l1", "b", "go"), last));
        // With the primary slot empty, the secondary ad is returned; once the primary has an ad,
        // the primary wins.
        assertSame(s, AdManager.getNativeAd());
        AdManager.nativeAdPrimary.ad = p;
        assertSame(p, AdManager.getNativeAd());
        AdManager.nativeAdPrimary.isRandom = true;
        AdManager.nativeAdSecondary.isRandom = true;
        // Slots marked isRandom are passed over; from the two-entry list, the expected pick is its
        // last entry.
        assertSame(last, AdManager.getNativeAd());

        Activity c = Robolectric.buildActivity(Activity.class).get();
        AdManager.loadInterstitialAd(c, null, AdManager.interstitialAdPrimary, "t", false);
        AdManager.loadInterstitialAd(c, null, AdManager.interstitialAdSecondary, "t", false);
        idle();
        // No interstitial comes back until the secondary slot's isRandom is cleared on the next
        // line.
        assertNull(AdManager.getInterstitialAd());
        AdManager.interstitialAdSecondary.isRandom = false;
        assertSame(AdManager.interstitialAdSecondary.ad, AdManager.getInterstitialAd());
        AdManager.adsInitialized.setValue(false);
        // Even with ads still cached, getNativeAd returns null once adsInitialized is false.
        assertNull(AdManager.getNativeAd());
    }

    @Test
    public void populateFillsHidesMissingReplacesAndSkipsPaidUser() {
        FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
        // A stray child checks that populate replaces the frame's contents, leaving exactly one
        // child.
        frame.addView(new View(frame.getContext()));
        yr full = ad("h", "body", "go");
        AdManager.populateNativeAdView(frame, R.layout.native_ad_layout, full);
        assertEquals(1, frame.getChildCount());
        assertEquals("h", headline(frame));
        assertEquals("go", ((TextView) frame.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals("body", ((TextView) frame.findViewById(R.id.ad_body)).getText().toString());
        assertSame(full.c.b, ((android.widget.ImageView) frame.findViewById(R.id.ad_app_icon)).getDrawable());
        // With no body and no call to action, the button becomes GONE and the body INVISIBLE, so
        // the body still takes up its layout space.
        AdManager.populateNativeAdView(frame, R.layout.native_ad_layout, ad("bare", null, null));
        assertEquals(1, frame.getChildCount());
        assertEquals(View.GONE, frame.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.INVISIBLE, frame.findViewById(R.id.ad_body).getVisibility());
        AdSettings.adsRemoved.setValue(true);
        FrameLayout paid = new FrameLayout(frame.getContext());
        AdManager.populateNativeAdView(paid, R.layout.native_ad_layout, full);
        // For a paid user, nothing is inflated into the frame.
        assertEquals(0, paid.getChildCount());
    }

    static yr ad(String headline, String body, String cta) {
        // The icon is a solid black drawable; the populate test checks that this same object ends
        // up in ad_app_icon.
        return new yr(headline, body, cta, new NativeAd.Image(new ColorDrawable(0xFF000000)));
    }
}

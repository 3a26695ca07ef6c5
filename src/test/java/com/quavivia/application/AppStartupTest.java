/*
 * Tests App start-up against the Remote Config sample, with its country API pointed at a local
 * HTTP server. Before each test the statics the start-up sets are cleared, and the test waits for
 * credentials, the sign that the fetch reached the main thread. restart writes a changed config,
 * drops the fetch interval and calls app.onCreate again. stop resets the statics for later
 * classes. App also observes the process lifecycle, and shows sends start and stop events to check
 * when the app-open ad appears.
 */
package com.quavivia.application;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.robolectric.RuntimeEnvironment;
import app.ads.AdManager;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quavivia.activities.SpeedTestActivity;
import com.quavivia.activities.SplashScreen;
import com.sun.net.httpserver.HttpServer;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import state.AdSettings;
import tunnel.PeerConfig;

/** The app's start-up as Robolectric starts it, with the Remote Config sample and a local country API. */
@RunWith(RobolectricTestRunner.class)
public class AppStartupTest {
    static HttpServer server;
    static String sample;
    App app;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 takes a free port; the handler answers every /json request with the same Germany
        // result.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/json", x -> {
            byte[] body = "{\"status\":\"success\",\"country\":\"Germany\",\"countryCode\":\"DE\"}".getBytes();
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        // The sample points at port 8089; the replace sends the country lookup to this server's
        // real port instead.
        sample = new String(Files.readAllBytes(Paths.get("stubs/remote-config-sample.json")))
                .replace("http://127.0.0.1:8089/json", "http://127.0.0.1:" + server.getAddress().getPort() + "/json");
        use(sample);
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
        System.clearProperty("vpn.remoteconfig.file");
        // leave the process-wide state as a start without Remote Config has it, for the next test classes
        App.splashScreenTime = 3L;
        AdManager.retryLimit = 5;
        AdSettings.servers.clear();
        AdManager.nativeAdPrimary = AdManager.nativeAdSecondary = AdManager.dialogScreenAd = AdManager.nativeAdList = null;
        AdManager.appOpenAd = AdManager.interstitialAdPrimary = AdManager.interstitialAdSecondary = null;
    }

    static void use(String config) throws Exception {
        // Each config gets its own temp file, named by the system property the app reads.
        Path file = Files.createTempFile("remote-config", ".json");
        Files.write(file, config.getBytes());
        System.setProperty("vpn.remoteconfig.file", file.toString());
    }

    static void await(BooleanSupplier done) throws Exception {
        // Polls every 5 ms for up to 10 s of real time, running due main-looper tasks between
        // checks. A last idle runs whatever the final step posted.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String text) {
        // Searches the logs of every tag, not only the app's.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    /** The app's start-up fetch has not reached the main thread yet: clear what it sets, then let it run. */
    @Before
    public void start() throws Exception {
        AdSettings.servers.clear();
        AdSettings.credentials.setValue(null);
        AdManager.adsInitialized.setValue(false);
        FirebaseMessaging.k.topics.clear();
        app = (App) RuntimeEnvironment.getApplication();
        await(() -> AdSettings.credentials.getValue() != null);
    }

    @After
    public void detach() {
        // The application outlives each test, so it stops observing the process lifecycle here.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app);
    }

    /** Fetches again (no minimum interval) from a changed config, as a new start of the app does. */
    void restart(String config) throws Exception {
        // A null config clears the property, which makes the next fetch fail.
        if (config == null) {
            System.clearProperty("vpn.remoteconfig.file");
        } else {
            use(config);
        }
        h7.g_2 firebase = h7.g_2.b();
        ((q8.h_2) firebase.d.a(q8.h_2.class)).c().e.g.a.edit().putLong("minimum_fetch_interval_in_seconds", 0).commit();
        // Cleared so callers can wait for the new fetch to set credentials again.
        AdSettings.credentials.setValue(null);
        app.onCreate();
    }

    @Test
    public void startUpAppliesRemoteConfig() throws Exception {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Removing app lowers the count by one, which shows the start-up registered it as a
        // process lifecycle observer.
        int observers = process.getObserverCount();
        process.removeObserver(app);
        assertEquals(observers - 1, process.getObserverCount());
        assertEquals("app_open_time", FirebaseAnalytics.getInstance(app).loggedEvents.get(0).first);

        assertEquals(3, AdSettings.servers.size());
        JSONObject wg = new JSONObject(sample).getJSONObject("wire_guard_config");
        PeerConfig peer = AdSettings.servers.get(1).peerData;
        // Server 1's fields come from the sample's second vpn_servers entry; keys are compared
        // with the sample rather than written out.
        assertEquals("United States|US|New York|0.0.0.0/0|127.0.0.1:51821", peer.countryName + "|" + peer.countryCode
                + "|" + peer.city + "|" + peer.allowedIps + "|" + peer.endpoint);
        assertEquals(wg.getJSONArray("vpn_servers").getJSONObject(1).getString("public_key"), peer.publicKey);
        assertEquals(wg.getString("private_key"), AdSettings.servers.get(0).interfaceData.privateKey);
        assertEquals("10.66.66.2/32", AdSettings.servers.get(2).interfaceData.address);
        assertEquals("ca-app-pub-3940256099942544/1033173712", AdManager.interstitialAdSecondary.adUnitId);
        assertTrue(AdManager.adsInitialized.getValue());
        // The sample's values replace the ones stop restores: 1000 ms instead of 3 for the splash,
        // and 3 retries instead of 5.
        assertEquals(1000L, (long) App.splashScreenTime);
        assertEquals(3, AdManager.retryLimit);
        assertTrue(FirebaseMessaging.k.topics.contains("indeed_vpn_news"));
        assertEquals("indeed-user", AdSettings.credentials.getValue().getVpnUsername());
        assertNotNull(app.appOpenAdManager);
        // The country lookup finishes after the credentials, so its log line is awaited
        // separately; the saved location list then begins with Germany.
        await(() -> logged("Location Germany saved"));
        assertEquals("Germany", App.loadLocations(app).get(0));

        String session = AdSettings.sessionId;
        restart(sample);
        await(() -> AdSettings.credentials.getValue() != null);
        // A new start-up makes a new session id and still has three servers, so loading again
        // doesn't append duplicates.
        assertNotEquals(session, AdSettings.sessionId);
        assertEquals(3, AdSettings.servers.size());
    }

    @Test
    public void missingAdSlotStopsParsingAndBlankTopicFallsBack() throws Exception {
        JSONObject config = new JSONObject(sample).put("notification_topic", " ");
        // Without app_open_ad_id, ad parsing stops, so adsInitialized stays false and the primary
        // interstitial stays null. A blank topic falls back to indeed_vpn_news.
        config.getJSONObject("ad_ids").remove("app_open_ad_id");
        AdManager.adsInitialized.setValue(false);
        AdManager.interstitialAdPrimary = null;
        FirebaseMessaging.k.topics.clear();
        restart(config.toString());
        await(() -> AdSettings.credentials.getValue() != null);
        assertFalse(AdManager.adsInitialized.getValue());
        assertNull(AdManager.interstitialAdPrimary);
        assertEquals("[indeed_vpn_news]", FirebaseMessaging.k.topics.toString());
    }

    @Test
    public void shortWireGuardConfigSkipsServersAndUnreachableCountryApiOnlyLogs() throws Exception {
        AdSettings.servers.clear();
        // An empty WireGuard object loads no servers, and port 1 refuses the country request,
        // which is only logged.
        restart(new JSONObject(sample).put("wire_guard_config", "{}").put("country_api", "http://127.0.0.1:1/json").toString());
        await(() -> AdSettings.credentials.getValue() != null && logged("Country lookup at http://127.0.0.1:1/json failed"));
        assertTrue(AdSettings.servers.isEmpty());
    }

    @Test
    public void failedFetchOnlyLogs() throws Exception {
        restart(null);
        await(() -> logged("Remote config fetch failed"));
        // A failed fetch sets no credentials and keeps the servers from the earlier start.
        // use(sample) restores the config file for later tests.
        assertNull(AdSettings.credentials.getValue());
        assertEquals(3, AdSettings.servers.size());
        use(sample);
    }

    boolean shows(LifecycleRegistry process, Activity over) {
        // Sends ON_START and ON_STOP to the test's registry for the given activity and reports
        // whether the app-open ad was shown over it. ON_START stamps lastForegroundTime and
        // ON_STOP clears inForeground.
        AppOpenAd ad = (AppOpenAd) AdManager.appOpenAd.ad;
        AdSettings.currentActivity = new WeakReference<>(over);
        AdSettings.inForeground = true;
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(System.currentTimeMillis() - AdSettings.lastForegroundTime < 5000);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(AdSettings.inForeground);
        return ad.shownOn == over;
    }

    @Test
    public void foregroundShowsAppOpenAdExceptOverSplashAndDestroyEndsBilling() throws Exception {
        await(() -> AdManager.appOpenAd.ad != null);
        SpeedTestActivity speedTest = Robolectric.buildActivity(SpeedTestActivity.class).get();
        // createUnsafe makes a registry without main-thread checks; app is added so these events
        // reach it and not the real process lifecycle.
        LifecycleRegistry process = LifecycleRegistry.createUnsafe(speedTest);
        process.addObserver(app);
        // No app-open ad while another ad is showing, while ads are removed, or over SplashScreen;
        // otherwise it shows over the speed test.
        AdSettings.showingAd = true;
        assertFalse(shows(process, speedTest));
        AdSettings.showingAd = false;
        AdSettings.adsRemoved.setValue(true);
        assertFalse(shows(process, speedTest));
        AdSettings.adsRemoved.setValue(false);
        assertFalse(shows(process, Robolectric.buildActivity(SplashScreen.class).get()));
        assertTrue(shows(process, speedTest));
        // ON_DESTROY ends billing and clears the current activity reference.
        process.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertEquals(3, app.billingClient.a);
        assertNull(AdSettings.currentActivity.get());
    }
}

/*
 * Application class for the process. At creation it starts the Mobile Ads SDK, observes the
 * process lifecycle, makes a session id, starts a Firebase remote config fetch chain and logs an
 * app-open analytics event. Process start and stop then drive app-open ad decisions through static
 * state shared in AdSettings and AdManager. Two static helpers keep a JSON list of saved locations
 * in shared preferences under "user_saved_location". On destroy it ends the billing client
 * connection and clears the current activity reference.
 */
package com.quavivia.application;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.AppOpenAdManager;
import listeners.AdsInitListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quavivia.activities.MainActivity;
import com.quavivia.activities.SpeedTestActivity;
import com.quavivia.startup.StartupTask;

import f6.i_2;

import state.AdSettings;
import prefs.LocalPrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;

import q8.h_2;

import r2.a_2;
import r2.p_2;

/**
 * Process lifecycle callbacks: onMoveToForeground() handles the app-open ad and onMoveToBackground()
 * clears the foreground flag.
 */
public final class App extends Application implements DefaultLifecycleObserver {
    public static Long splashScreenTime = 3L;
    public String adsRemoveId;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * onMoveToForeground skips all ad handling while this is null.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * onDestroy ends this client's connection only when it is non-null.
     */
    public a_2 billingClient;
    public final String logTag = App.class.getName();
    public final listeners.PurchaseUpdateListener initCallback = new listeners.PurchaseUpdateListener(19, this);

    // Moves the location to the end of the saved list, dropping earlier copies of it
    public static final void saveLocation(App app, String location) throws JSONException {
        Context applicationContext = app.getApplicationContext();
        // The empty-string default makes a missing key behave like an empty list.
        String string = LocalPrefs.getInstance(applicationContext).preferences.getString("user_saved_location", "");
        ArrayList locations = new ArrayList<>();
        // An empty or blank value skips parsing, because new JSONArray throws JSONException on it.
        if (!(string.length() == 0 || StringsKt.isBlank(string))) {
            // A non-blank value that is not a JSON array throws JSONException out of this method
            // before anything is written, leaving the preference unchanged.
            JSONArray savedLocations = new JSONArray(string);
            int count = savedLocations.length();
            for (int i = 0; i < count; i++) {
                String loc = savedLocations.getString(i);
                // Entries equal to location are dropped, so the appended location is not kept
                // twice.
                if (!Intrinsics.areEqual(loc, location)) {
                    locations.add(loc);
                }
            }
        }
        // Appending after the filter puts location last; e.g. stored ["A","B","C"] with location
        // "B" becomes ["A","C","B"], and an empty stored value gives ["B"].
        locations.add(location);
        JSONArray locationJson = new JSONArray(locations);
        String newJson = locationJson.toString();
        // The whole list is written back, replacing the stored string rather than merging with it.
        SharedPreferences.Editor editor = LocalPrefs.getInstance(app.getApplicationContext()).preferences.edit();
        editor.putString("user_saved_location", newJson);
        editor.apply();
        editor.commit();
        editor.apply();
    }

    /**
     * Returns entries in stored order, so the most recently saved location is last. An empty
     * stored value returns the shared empty list rather than a new list.
     */
    public static final List loadLocations(App app) throws JSONException {
        String string = LocalPrefs.getInstance(app.getApplicationContext()).preferences.getString("user_saved_location", "");
        if (!(string.length() == 0 || StringsKt.isBlank(string))) {
            // A malformed stored value throws JSONException to the caller instead of returning a
            // list.
            JSONArray savedLocations = new JSONArray(string);
            ArrayList locations = new ArrayList();
            int count = savedLocations.length();
            for (int i = 0; i < count; i++) {
                String loc = savedLocations.getString(i);
                locations.add(loc);
            }
            return locations;
        }
        return CollectionsKt.emptyList();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // onCreate registers this App on ProcessLifecycleOwner, so this fires for the process as a
        // whole when its first activity starts, not for each activity.
        onMoveToForeground(owner);
    }

    public final void onMoveToForeground(LifecycleOwner owner) {
        WeakReference activityRef = AdSettings.currentActivity;
        // The timestamp is recorded before the adsRemoved check, so it updates even when ads are
        // off.
        AdSettings.lastForegroundTime = System.currentTimeMillis();
        // adsRemoved must hold a non-null Boolean, or unboxing throws. Ads are considered only
        // while it holds false.
        if (!((Boolean) AdSettings.adsRemoved.getValue()).booleanValue()) {
            AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
            if (appOpenAdManager != null) {
                // If the reference was cleared by onDestroy or collected, no ad decision is made
                // and only "onStart" is logged.
                Activity result = (Activity) AdSettings.currentActivity.get();
                if (result != null) {
                    // Only MainActivity and SpeedTestActivity may show the app-open ad; any other
                    // activity just logs.
                    if (!(result instanceof MainActivity) && !(result instanceof SpeedTestActivity)) {
                        Log.d(appOpenAdManager.logTag, "Not showing on SplashScreen");
                    } else {
                        AdConfig adConfig = AdManager.appOpenAd;
                        // Shows only when this manager is not already showing, AdManager holds a
                        // loaded app-open ad, and AdSettings does not flag another ad as showing;
                        // otherwise skipAd() is called.
                        if (!appOpenAdManager.showing && adConfig != null && adConfig.ad != null && !AdSettings.showingAd) {
                            Log.d(appOpenAdManager.logTag, "Will show ad.");
                            appOpenAdManager.showAd();
                        } else {
                            Log.d(appOpenAdManager.logTag, "Can not show ad. is app open ads showing: " + appOpenAdManager.showing + ", is interstitial ad showing: " + (!AdSettings.showingAd));
                            appOpenAdManager.skipAd();
                        }
                    }
                }
                Log.d(appOpenAdManager.logTag, "onStart");
            }
        }
    }

    public final void onMoveToBackground(LifecycleOwner owner) {
        // Reached through onStop when the process as a whole moves to the background; other ad
        // state is left as it is.
        AdSettings.inForeground = false;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        onMoveToBackground(owner);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // AdsInitListener receives this App and is the listener passed for the SDK's
        // initialization completion.
        MobileAds.initialize(this, new AdsInitListener(this));
        // Without this registration onStart, onStop and onDestroy here would never be called.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        WeakReference activityRef = AdSettings.currentActivity;
        // A fresh random id is made on each process start and shared through AdSettings.
        String sessionId = UUID.randomUUID().toString();
        AdSettings.sessionId = sessionId;
        h7.g_2 firebaseApp = h7.g_2.b();
        firebaseApp.a();
        final q8.b_2 mFirebaseRemoteConfig = ((h_2) firebaseApp.d.a(h_2.class)).c();
        // Fetch remote config values using the stored minimum fetch interval
        r8.e_2 fetchHandler = mFirebaseRemoteConfig.e;
        r8.g_2 metadata = fetchHandler.g;
        long defaultInterval = r8.e_2.i;
        // Falls back to the default interval when none has been stored.
        long minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        i_2 cachedConfigs = fetchHandler.e.b();
        i4.e_2 fetchContinuation = new i4.e_2(2, minimumFetchInterval, fetchHandler);
        f6.q fetchTask = cachedConfigs.f(fetchHandler.c, fetchContinuation).m(new a4.b_2(29));
        q8.a_2 activateContinuation = new q8.a_2(mFirebaseRemoteConfig);
        fetchTask.k(mFirebaseRemoteConfig.b, activateContinuation).l(new StartupTask(7, mFirebaseRemoteConfig, this));
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The open_time value is in milliseconds since the epoch.
        bundle.putLong("open_time", System.currentTimeMillis());
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(bundle, "app_open_time");
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        a_2 billingClient = this.billingClient;
        if (billingClient != null) {
            // Ends the billing service connection
            try {
                billingClient.d.J();
                if (billingClient.g != null) {
                    p_2 serviceConnection = billingClient.g;
                    // Both writes happen in one synchronized block, so code locking the same
                    // object sees them together.
                    synchronized (serviceConnection.t) {
                        serviceConnection.v = null;
                        serviceConnection.u = true;
                    }
                }
                // Unbinding is skipped when either reference is null; clearing them afterwards
                // means a repeated onDestroy does not unbind twice.
                if (billingClient.g != null && billingClient.f != null) {
                    y5.i_2.e("BillingClient", "Unbinding from service.");
                    billingClient.e.unbindService(billingClient.g);
                    billingClient.g = null;
                }
                billingClient.f = null;
                ExecutorService executor = billingClient.r;
                if (executor != null) {
                    // shutdownNow tries to stop running tasks and drops queued ones; nulling the
                    // field keeps a later call from shutting it down again.
                    executor.shutdownNow();
                    billingClient.r = null;
                }
            } catch (Exception e) {
                y5.i_2.g("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // Runs whether or not ending the connection threw.
                billingClient.a = 3;
            }
        }
        WeakReference activityRef = AdSettings.currentActivity;
        // Replaced with an empty reference rather than null, so later get() calls return null
        // instead of throwing. onMoveToForeground() already checks for that.
        AdSettings.currentActivity = new WeakReference<>(null);
    }

    public final void e() {
    }
}

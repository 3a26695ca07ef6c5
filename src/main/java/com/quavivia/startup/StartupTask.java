/*
 * Dispatches several unrelated callbacks through one class, picking each branch by kind and
 * casting target and payload to whatever that branch expects. Its largest path, j for kinds other
 * than 3, runs when a remote config fetch completes: it connects a billing client, loads ad unit
 * settings, subscribes to a messaging topic, starts a country lookup, queries subscriptions back
 * into onPurchasesQueried through a kind 8 instance, and builds VPN servers and credentials into
 * AdSettings. d deletes events or records invalid-payload drop counts through DroppedEventCounter,
 * q handles three other task completions, and e forwards one event to two listeners.
 */
package com.quavivia.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import setup.SubscriptionStatus;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.AppOpenAdManager;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quavivia.application.App;
import com.quavivia.models.VpnCredentials;

import kotlinx.coroutines.Dispatchers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import r2.n_2;
import r2.p_2;
import r2.q;
import r2.r_2;

import setup.BillingSetupListener;
import setup.CountryLookupTask;

import state.AdSettings;

import tunnel.InterfaceConfig;
import tunnel.PeerConfig;
import tunnel.ServerConfig;
import tunnel.ServerInfo;

import y5.o_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartupTask implements j4.b_2, i8.a_2, f6.d_2, f6.a_2, com.android.billingclient.api.PurchasesResponseListener {
    /**
     * Branch selector: d splits on 0 versus any other value, j on 3 versus any other value, q on
     * 4, 5 or any other value, and 8 is the kind built for the subscription query.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * On success it stores status -1 with the fetch time; on failure, a q8.e_2 error goes to
     * statusStore.d() and any other error to c(). A failed task whose error is null writes
     * nothing.
     */
    private final void handleFetchResult(f6.i_2 task) {
        r8.e_2 fetchRunner = (r8.e_2) this.target;
        Date fetchTime = (Date) this.payload;
        int[] codes = r8.e_2.j;
        fetchRunner.getClass();
        if (task.j()) {
            r8.g_2 statusStore = fetchRunner.g;
            synchronized (statusStore.b) {
                // Both keys go into one editor, so status and time are applied together, and the
                // write happens while holding statusStore.b's monitor.
                statusStore.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
        } else {
            Exception error = task.g();
            if (error != null) {
                boolean throttled = error instanceof q8.e_2;
                r8.g_2 statusStore = fetchRunner.g;
                if (throttled) {
                    statusStore.d();
                } else {
                    statusStore.c();
                }
            }
        }
    }

    /**
     * Reports true only if some SKU of some purchase equals app.adsRemoveId, which holds the
     * "ads_remove_id" value. The response code is only logged, so an error result with an empty
     * list reports false. subscriptionState.c is always called exactly once.
     */
    public final void onPurchasesQueried(r2.d_2 result, List purchases) {
        App app = (App) this.target;
        SubscriptionStatus subscriptionState = (SubscriptionStatus) this.payload;
        Long splashScreenTime = App.splashScreenTime;
        Intrinsics.checkNotNullParameter(app, "this$0");
        Intrinsics.checkNotNullParameter(subscriptionState, "$userHasAnySubcription");
        Intrinsics.checkNotNullParameter(result, "p0");
        Intrinsics.checkNotNullParameter(purchases, "p1");
        int responseCode = result.b;
        String message = "onQueryPurchasesResponse, Message: " + result + ", code: " + responseCode;
        String tag = app.logTag;
        Log.d(tag, message);
        boolean hasSubscription = false;
        // The loops keep going after a match, so every purchase is logged and a later match cannot
        // undo an earlier one.
        for (Purchase purchase : (List<Purchase>) purchases) {
            Log.d(tag, "purchased item: " + purchase);
            for (String sku : (ArrayList<String>) purchase.a()) {
                if (Intrinsics.areEqual(sku, app.adsRemoveId)) {
                    hasSubscription = true;
                }
            }
        }
        subscriptionState.c(hasSubscription);
    }

    /**
     * Kind 0 deletes stored events by id; every other kind records per-source invalid-payload
     * counts.
     */
    @Override
    public final Object d() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                StartupStep step = (StartupStep) target;
                Iterable ids = (Iterable) payload;
                i4.l_2 eventStore = (i4.l_2) step.eventStore;
                eventStore.getClass();
                // An empty ids iterable skips the DELETE entirely, so no statement is compiled.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + i4.l_2.l(ids);
                    eventStore.a().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                StartupStep step = (StartupStep) target;
                Map counts = (Map) payload;
                step.getClass();
                // Each entry maps a log-source name to an Integer count; e.g. "x" to 4 hands
                // metricsStore.g a DroppedEventCounter(4, "x", INVALID_PAYLOD), one per entry.
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    f4.c_2 reason = f4.c_2.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    i4.l_2 store = (i4.l_2) step.metricsStore;
                    store.getClass();
                    store.g(new DroppedEventCounter(count, key, reason));
                }
                return null;
            }
        }
    }

    /**
     * Forwards the same event to target first, then payload; an exception from the first stops the
     * second from running.
     */
    @Override
    public final void e(i8.c_2 event) {
        i8.a_2 first = (i8.a_2) this.target;
        i8.a_2 second = (i8.a_2) this.payload;
        first.e(event);
        second.e(event);
    }

    /**
     * The whole body sits in one try so checked exceptions, such as JSON parsing errors, leave
     * through sneakyThrow without being declared.
     */
    @Override
    public final void j(f6.i_2 task) {
        try {
            switch (kind) {
            // Kind 3 only passes the payload intent to the handler.
            case 3:
            {
            n8.h_2 handler = (n8.h_2) this.target;
            Intent intent = (Intent) this.payload;
            int flag = n8.h_2.y_3;
            handler.a(intent);
            return;
            }
            // Every kind other than 3 is treated as remote config completion with target the
            // config and payload the App.
            default:
            {
            q8.b_2 remoteConfig = (q8.b_2) this.target;
            App app = (App) this.payload;
            Long splashScreenTime = App.splashScreenTime;
            Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
            Intrinsics.checkNotNullParameter(app, "this$0");
            Intrinsics.checkNotNullParameter(task, "task");
            // Nothing below runs on a failed fetch; only the failure log at the end does.
            if (task.j()) {
            WeakReference activityRef = AdSettings.currentActivity;
            remoteConfig.b("server_addr");
            app.adsRemoveId = remoteConfig.b("ads_remove_id");
            // A null initCallback throws before any billing client exists, and sneakyThrow
            // rethrows it, so ads, messaging, servers and credentials are all skipped too.
            listeners.PurchaseUpdateListener listener = app.initCallback;
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            r2.a_2 client = new r2.a_2(true, app, listener);
            app.billingClient = client;
            BillingSetupListener setupCallback = new BillingSetupListener(app);
            boolean ready = client.b();
            // index is reused as the counter of the server-parsing loop further down, starting
            // from this 0.
            int index = 0;
            // Each exit either sets connectResult and reports it to setupCallback.a, or, after a
            // successful bind, breaks out without reporting, leaving setupCallback with the p_2
            // connection built below.
            connect: {
                r2.d_2 connectResult;
                if (ready) {
                    y5.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                    connectResult = q.g;
                } else if (client.a == 1) {
                    y5.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                    connectResult = q.c;
                } else if (client.a == 3) {
                    y5.i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    connectResult = q.h;
                } else {
                    // State 1 is set before binding so a second call meanwhile takes the "already
                    // connecting" branch; every failed bind path resets it to 0.
                    client.a = 1;
                    n3_2 services = client.d;
                    services.getClass();
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    r_2 receiverState = (r_2)services.v;
                    Context context = (Context)services.u;
                    // receiverState.b guards registration, so the receiver for both billing
                    // actions is registered at most once per receiverState.
                    if (!receiverState.b) {
                        context.registerReceiver((r_2)receiverState.c.v, filter);
                        receiverState.b = true;
                    }
                    y5.i_2.e("BillingClient", "Starting in-app billing setup.");
                    client.g = new p_2(client, setupCallback);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is considered, and it must be in the
                    // com.android.vending package with a non-null name.
                    List<ResolveInfo> resolveInfos = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (resolveInfos != null && !resolveInfos.isEmpty()) {
                        ServiceInfo serviceInfo = resolveInfos.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            String failure;
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName component = new ComponentName(packageName, name);
                                Intent intent2 = new Intent(intent);
                                intent2.setComponent(component);
                                intent2.putExtra("playBillingLibraryVersion", client.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE.
                                if (client.e.bindService(intent2, client.g, 1)) {
                                    y5.i_2.e("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                failure = "Connection to Billing service is blocked.";
                            } else {
                                failure = "The device doesn't have valid Play Store.";
                            }
                            y5.i_2.f("BillingClient", failure);
                        }
                    }
                    client.a = 0;
                    y5.i_2.e("BillingClient", "Billing service unavailable on device.");
                    connectResult = q.b;
                }
                setupCallback.a(connectResult);
            }
            String adIds = remoteConfig.b("ad_ids");
            AdConfig previousPrimary = AdManager.nativeAdPrimary;
            // This parse sits outside the inner try, so malformed ad_ids reaches the outer catch
            // and ends the whole method.
            JSONObject adIdsJson = new JSONObject(adIds);
            // The seven ad slots are read in this fixed order; a missing key throws midway,
            // leaving earlier AdManager fields updated, later ones as before, the PG rating unset
            // and adsInitialized unchanged, after which execution continues past the catch.
            try {
                JSONObject policyJson = adIdsJson.getJSONObject("privacy_policy_screen_ad_id");
                String policyAdId = policyJson.getString("ad_id");
                Intrinsics.checkNotNullExpressionValue(policyAdId, "privacyPolicyAdJsonObj.getString(\"ad_id\")");
                boolean policyEnabled = policyJson.getBoolean("is_enabled");
                AdManager.nativeAdPrimary = new AdConfig(policyAdId, policyEnabled);
                JSONObject mainJson = adIdsJson.getJSONObject("main_screen_ad_id");
                String mainAdId = mainJson.getString("ad_id");
                Intrinsics.checkNotNullExpressionValue(mainAdId, "vpnScreenJsonObj.getString(\"ad_id\")");
                boolean mainEnabled = mainJson.getBoolean("is_enabled");
                AdManager.nativeAdSecondary = new AdConfig(mainAdId, mainEnabled);
                JSONObject dialogJson = adIdsJson.getJSONObject("dialog_screen_ad_id");
                String dialogAdId = dialogJson.getString("ad_id");
                Intrinsics.checkNotNullExpressionValue(dialogAdId, "vpnDialogJsonObj.getString(\"ad_id\")");
                boolean dialogEnabled = dialogJson.getBoolean("is_enabled");
                AdManager.dialogScreenAd = new AdConfig(dialogAdId, dialogEnabled);
                JSONObject countryJson = adIdsJson.getJSONObject("country_list_ad_id");
                String countryAdId = countryJson.getString("ad_id");
                Intrinsics.checkNotNullExpressionValue(countryAdId, "countryListJsonObj.getString(\"ad_id\")");
                boolean countryEnabled = countryJson.getBoolean("is_enabled");
                AdManager.nativeAdList = new AdConfig(countryAdId, countryEnabled);
                JSONObject appOpenJson = adIdsJson.getJSONObject("app_open_ad_id");
                String appOpenAdId = appOpenJson.getString("ad_id");
                Intrinsics.checkNotNullExpressionValue(appOpenAdId, "appOpenJsonObj.getString(\"ad_id\")");
                boolean appOpenEnabled = appOpenJson.getBoolean("is_enabled");
                AdManager.appOpenAd = new AdConfig(appOpenAdId, appOpenEnabled);
                JSONObject splashJson = adIdsJson.getJSONObject("splash_screen_interstitial_ad_id");
                String splashAdId = splashJson.getString("ad_id");
                Intrinsics.checkNotNullExpressionValue(splashAdId, "afterSplashInterstitialA\u2026sonObj.getString(\"ad_id\")");
                boolean splashEnabled = splashJson.getBoolean("is_enabled");
                AdManager.interstitialAdPrimary = new AdConfig(splashAdId, splashEnabled);
                JSONObject connectedJson = adIdsJson.getJSONObject("connected_interstitial_ad_id");
                String connectedAdId = connectedJson.getString("ad_id");
                Intrinsics.checkNotNullExpressionValue(connectedAdId, "vpnConnectedInterstitial\u2026sonObj.getString(\"ad_id\")");
                boolean connectedEnabled = connectedJson.getBoolean("is_enabled");
                AdManager.interstitialAdSecondary = new AdConfig(connectedAdId, connectedEnabled);
                // Only the maximum content rating changes; the rest of the current request
                // configuration is kept.
                RequestConfiguration.Builder requestBuilder = MobileAds.getRequestConfiguration().toBuilder();
                requestBuilder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_PG);
                MobileAds.setRequestConfiguration(requestBuilder.build());
                AdManager.adsInitialized.setValue(Boolean.TRUE);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            AdConfig currentPrimary = AdManager.nativeAdPrimary;
            // The number from remoteConfig.a is narrowed to int, e.g. 3 stays 3.
            AdManager.retryLimit = (int)remoteConfig.a("MAX_RETRY_COUNT_ON_AD_FAILED");
            String topic = remoteConfig.b("notification_topic");
            String countryApi = remoteConfig.b("country_api");
            // A blank or empty configured topic falls back to "indeed_vpn_news".
            if (kotlin.text.StringsKt.isBlank(topic) || (topic.length() == 0 ? 1 : 0) != 0) {
                topic = "indeed_vpn_news";
            }
            a2.g_2 messagingLock = FirebaseMessaging.k;
            FirebaseMessaging instance;
            // The instance for the default app is fetched under the FirebaseMessaging class lock,
            // then the topic, wrapped in n8.m_2, is passed to instance.g.m.
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(h7.g_2.b());
            }
            instance.getClass();
            n8.m_2 subscriber = new n8.m_2(topic, 0);
            instance.g.m(subscriber);
            // A blank or empty country_api value falls back to the built-in lookup address.
            String countryUrl = !kotlin.text.StringsKt.isBlank(countryApi) && (countryApi.length() == 0 ? 1 : 0) == 0 ? countryApi : "http://ip-api.com/json";
            kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            r2.d_2 latest = null;
            // The lookup runs as a coroutine on the IO dispatcher, concurrently with the rest of
            // this method, so its effects can arrive later.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountryLookupTask(countryUrl, app, topic, null));
            AdConfig appOpenConfig = AdManager.appOpenAd;
            // appOpenAd is null or stale if ad parsing failed before the app_open_ad_id entry, and
            // then no manager is created.
            if (appOpenConfig != null && appOpenConfig.enabled) {
                app.appOpenAdManager = new AppOpenAdManager(app);
            }
            r2.a_2 billing = app.billingClient;
            // When the client isn't ready at this point, fetchSignal is never set by this method;
            // every other failed check below sets it to false.
            if (billing != null && billing.b()) {
                SubscriptionStatus fetchSignal = SubscriptionStatus.w;
                if (app.adsRemoveId != null) {
                    r2.a_2 billingReady = app.billingClient;
                    if (billingReady != null && billingReady.b()) {
                        r2.a_2 billingSubs = app.billingClient;
                        if (billingSubs != null) {
                            latest = billingSubs.a();
                        }
                        // The subscription query runs only when billingSubs.a() returned response
                        // code 0.
                        if ((latest != null && latest.b == 0 ? 1 : 0) != 0) {
                            r2.a_2 billingFlow = app.billingClient;
                            if (billingFlow != null) {
                                // Kind 8 routes query results into onPurchasesQueried with app and
                                // fetchSignal.
                                StartupTask taskHandler = new StartupTask(8, app, fetchSignal);
                                r2.d_2 result;
                                if (!billingFlow.b()) {
                                    result = q.h;
                                    o_2 placeholder = y5.q.u;
                                    taskHandler.onPurchasesQueried(result, y5.b_2.x);
                                } else if (TextUtils.isEmpty("subs")) {
                                    y5.i_2.f("BillingClient", "Please provide a valid product type.");
                                    result = q.d;
                                    o_2 placeholder = y5.q.u;
                                    taskHandler.onPurchasesQueried(result, y5.b_2.x);
                                } else if (billingFlow.d(new n_2(billingFlow, "subs", taskHandler, 1), 30000L, new androidx.activity.e_2(14, taskHandler), billingFlow.c()) == null) {
                                    result = billingFlow.a != 0 && billingFlow.a != 3 ? q.f : q.h;
                                    o_2 placeholder = y5.q.u;
                                    taskHandler.onPurchasesQueried(result, y5.b_2.x);
                                }
                            }
                        } else {
                            fetchSignal.c(Boolean.FALSE);
                        }
                    } else {
                        fetchSignal.c(Boolean.FALSE);
                    }
                } else {
                    fetchSignal.c(Boolean.FALSE);
                }
            }
            Log.d("ContentValues", "remote config data fetched");
            String password = remoteConfig.b("vpn_password");
            String username = remoteConfig.b("vpn_username");
            // The fetched splash time is stored in the static App field that other code reads.
            App.splashScreenTime = remoteConfig.a("splash_screen_time");
            String wireGuardConfig = remoteConfig.b("wire_guard_config");
            // A config of 10 characters or fewer skips all server parsing, leaving
            // AdSettings.servers unchanged, while credentials are still published below.
            if (wireGuardConfig.length() > 10) {
                JSONObject wireGuardJson = new JSONObject(wireGuardConfig);
                JSONArray dnsArray = wireGuardJson.getJSONArray("DNS");
                ArrayList dnsList = new ArrayList();
                int dnsCount = dnsArray.length();
                for (int i = 0; i < dnsCount; i++) {
                    String dns = dnsArray.getString(i);
                    Intrinsics.checkNotNullExpressionValue(dns, "dns");
                    dnsList.add(dns);
                }
                String address = wireGuardJson.getString("address");
                Intrinsics.checkNotNullExpressionValue(address, "vpnCredentialJson.getString(\"address\")");
                String privateKey = wireGuardJson.getString("private_key");
                Intrinsics.checkNotNullExpressionValue(privateKey, "vpnCredentialJson.getString(\"private_key\")");
                // kotlin's toList gives a read-only list, and that same list is shared by every
                // InterfaceConfig built below.
                List dnsServers = kotlin.collections.CollectionsKt.toList(dnsList);
                String allowedIps = wireGuardJson.getString("allowed_ips");
                Intrinsics.checkNotNullExpressionValue(allowedIps, "vpnCredentialJson.getString(\"allowed_ips\")");
                JSONArray serversArray = wireGuardJson.getJSONArray("vpn_servers");
                Intrinsics.checkNotNullExpressionValue(serversArray, "vpnCredentialJson.getJSONArray(\"vpn_servers\")");
                ArrayList serverEntries = new ArrayList();
                int serverCount = serversArray.length();
                for (; index < serverCount; index++) {
                    JSONObject serverJson = serversArray.getJSONObject(index);
                    String serverName = serverJson.getString("name");
                    Intrinsics.checkNotNullExpressionValue(serverName, "vpnServerJson.getString(\"name\")");
                    String countryCode = serverJson.getString("country_code");
                    Intrinsics.checkNotNullExpressionValue(countryCode, "vpnServerJson.getString(\"country_code\")");
                    String city = serverJson.getString("city");
                    Intrinsics.checkNotNullExpressionValue(city, "vpnServerJson.getString(\"city\")");
                    String publicKey = serverJson.getString("public_key");
                    Intrinsics.checkNotNullExpressionValue(publicKey, "vpnServerJson.getString(\"public_key\")");
                    String endPoint = serverJson.getString("end_point");
                    Intrinsics.checkNotNullExpressionValue(endPoint, "vpnServerJson.getString(\"end_point\")");
                    // All servers are parsed before any is added, so a malformed entry throws
                    // before AdSettings.servers changes.
                    serverEntries.add(new ServerInfo(serverName, countryCode, city, publicKey, endPoint));
                }
                for (ServerInfo info : (ArrayList<ServerInfo>)serverEntries) {
                    // Each server gets its own InterfaceConfig with the shared address, private
                    // key and DNS list, paired with a PeerConfig carrying the shared allowed IPs.
                    InterfaceConfig profile = new InterfaceConfig(address, privateKey, dnsServers);
                    String serverName = info.name;
                    String countryCode = info.countryCode;
                    String city = info.city;
                    String publicKey = info.publicKey;
                    String endPoint = info.endPoint;
                    PeerConfig entry = new PeerConfig(serverName, countryCode, city, publicKey, allowedIps, endPoint);
                    ServerConfig serverEntry = new ServerConfig(profile, entry);
                    // AdSettings.servers is only appended to here, so servers from earlier fetches
                    // remain.
                    ArrayList existing = AdSettings.servers;
                    ArrayList matches = new ArrayList();
                    // a server is added only if none with the same public key is known yet
                    for (Object item : existing) {
                        Object casted;
                        Object original = casted = item;
                        if (!Intrinsics.areEqual(((ServerConfig)casted).peerData.publicKey, serverEntry.peerData.publicKey)) continue;
                        matches.add(original);
                    }
                    // existing is the same list being appended, so two servers with one public key
                    // in a single fetch yield only the first.
                    if (!!matches.isEmpty()) {
                        AdSettings.servers.add(serverEntry);
                    }
                }
                Log.d("res", AdSettings.servers.toString());
            }
            // Reached only if no parsing above threw; username and password are published even
            // when they came back empty.
            VpnCredentials credentials = new VpnCredentials(username, password);
            AdSettings.credentials.setValue(credentials);
            } else {
                Log.d(app.logTag, "Remote config fetch failed");
            }
            return;
            }
            }
        } catch (Throwable throwable) {
            // Any throwable, including parse errors, leaves unwrapped, so callers see the original
            // exception type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each branch returns a task for the caller to chain on; only kind 4 may substitute a
     * different one.
     */
    @Override
    public final Object q(f6.i_2 task) {
        switch (kind) {
            case 4: {
                Context context = (Context) this.target;
                Intent intent = (Intent) this.payload;
                Object helperCache = n8.i_2.c;
                // SDK 26 and above with an integer result of 402 returns the task built from
                // n8.i_2.a(context, intent).e(...); otherwise the original task. Below 26,
                // task.h() is never read.
                return android.os.Build.VERSION.SDK_INT >= 26 && ((Integer) task.h()).intValue() == 402 ? n8.i_2.a(context, intent).e(new n8.g_2(2), new a4.b_2(27)) : task;
            }
            case 5: {
                n8.s_2 requests = (n8.s_2) this.target;
                String key = (String) this.payload;
                // The key is removed while holding the requests monitor, and the completed task
                // passes through unchanged.
                synchronized (requests) {
                    requests.b.remove(key);
                    return task;
                }
            }
            default:
                // Records the fetch outcome, then passes the task on unchanged.
                handleFetchResult(task);
                return task;
        }
    }

    /**
     * Nothing is checked here; a target or payload of the wrong type for kind fails later with
     * ClassCastException inside the callback.
     */
    public StartupTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

// Stands in for Play Billing's BillingClientImpl (obfuscated r2.a_2), under the Java names (StartupTask, App)
// and the Kotlin names (RemoveAdsInAppActivity, RemoveAdsClickListener) the project calls. Its billing
// service is whatever the host binds (see p_2); tasks run on a background executor and answer on the UI thread.
package r2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import billing.BillingResults;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.measurement.n3_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class a_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    public final String b = "7.1.1";
    public final n3_2 d;
    public final Context e;
    public Object f;
    public p_2 g;
    public ExecutorService r;
    /** Purchases the billing service holds; only recordPurchase adds to it. */
    public final List<Purchase> owned = new CopyOnWriteArrayList<>();
    public final boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;
    // Set by p_2 once the service is connected.
    public boolean supportsSubscriptions, supportsExtraParams, supportsMultiItem, supportsProductDetails,
            productDetailsSupported, supportsPendingPurchases, supportsOfferTokens, supportsPackageName;

    public a_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        pendingPurchasesEnabled = enablePendingPurchases;
        e = context;
        d = new n3_2(context, listener);
    }

    public final boolean b() {
        return a == 2 && f != null && g != null;
    }

    public final boolean isReady() {
        return b();
    }

    /** isFeatureSupported("subscriptions"). */
    public final d_2 a() {
        return !b() ? q.h : supportsSubscriptions ? q.g : BillingResults.FEATURE_NOT_SUPPORTED;
    }

    public final d_2 featureSupportResult() {
        return a();
    }

    public final int getConnectionState() {
        return a;
    }

    public final Context getContext() {
        return e;
    }

    public final String getLibraryVersion() {
        return b;
    }

    public final Handler c() {
        return new Handler(Looper.getMainLooper());
    }

    public final Handler uiThreadHandler() {
        return c();
    }

    public final Handler getUiHandler() {
        return c();
    }

    /** executeAsync: runs the task in the background; after 95 % of the timeout an unfinished one is cancelled and onTimeout runs. */
    public final Future<?> d(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (r == null) {
            r = Executors.newSingleThreadExecutor(job -> {
                Thread thread = new Thread(job, "BillingClient");
                thread.setDaemon(true);
                return thread;
            });
        }
        Future<?> future;
        try {
            future = r.submit(task);
        } catch (Exception ex) {
            y5.i_2.g("BillingClient", "Async task throws exception!", ex);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                y5.i_2.f("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }

    public final Future<?> executeAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return d(task, timeoutMillis, onTimeout, handler);
    }

    public final Future<?> submit(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return d(task, timeoutMillis, onTimeout, handler);
    }

    /**
     * Not Play Billing API: a test's own call plays the Play Store selling productIds. The service records
     * the purchase and broadcasts PURCHASES_UPDATED, which the registered receiver (r_2) hands on.
     */
    public final void recordPurchase(String... productIds) {
        owned.add(new Purchase(productIds));
        ArrayList<String> ids = new ArrayList<>(List.of(productIds));
        e.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .setPackage(e.getPackageName()).putExtra("RESPONSE_CODE", 0).putStringArrayListExtra("productIds", ids));
    }
}

/*
 * Handles the billing client's connection callbacks: a successful setup with a client and an
 * ads-removal product id leads to a subscriptions query whose answer goes to a fresh StartupTask,
 * and every other outcome reports not subscribed.
 */
package setup;

import android.util.Log;

import androidx.activity.e_2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.quavivia.application.App;
import com.quavivia.startup.StartupTask;

import java.util.List;

import r2.a_2;
import r2.d_2;
import r2.n_2;

/**
 * Billing setup result. Connected: the subscriptions are queried and StartupTask's rule reports paid
 * or unpaid. Any failure or disconnection reports unpaid.
 */
public final class BillingSetupListener implements BillingClientStateListener, PurchasesResponseListener {
    public final App app;

    public BillingSetupListener(App app) {
        this.app = app;
    }

    @Override
    public final void a(d_2 result) {
        Log.d(app.logTag, "onBillingSetupFinished, Message: " + result + ", code: " + result.b);
        a_2 client = app.billingClient;
        // Code 0 is the billing library's OK response. The early return also needs client.d to
        // give a non-null value within the 30000 ms argument; otherwise, as with any other failed
        // condition, unpaid is reported.
        if (result.b == 0 && client != null && app.adsRemoveId != null
                && client.d(new n_2(client, "subs", this, 1), 30000L, new e_2(14, this), client.c()) != null) {
            return;
        }
        SubscriptionStatus.w.c(Boolean.FALSE);
    }

    @Override
    public final void onPurchasesQueried(d_2 result, List purchases) {
        // Each answer is handled by a new StartupTask given the app and SubscriptionStatus.w, so
        // no state carries over between queries.
        new StartupTask(8, app, SubscriptionStatus.w).onPurchasesQueried(result, purchases);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A lost connection counts as unpaid, so ads stay on without a confirmed subscription.
        SubscriptionStatus.w.c(Boolean.FALSE);
    }
}

// Stands in for Play Billing's BillingServiceConnection (obfuscated r2.p_2): t lock, u disconnected flag, v setup listener.
// Binding to a service that gives a binder connects the client (state 2, all features supported) and reports OK;
// a null binder leaves it disconnected.
package r2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.android.billingclient.api.BillingClientStateListener;

public final class p_2 implements ServiceConnection {
    public final Object t = new Object();
    public boolean u;
    public BillingClientStateListener v;
    private final a_2 client;

    public p_2(a_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.v = listener;
    }

    private BillingClientStateListener listener() {
        synchronized (t) {
            return u ? null : v;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        y5.i_2.e("BillingClient", "Billing service connected.");
        client.f = service;
        client.a = service == null ? 0 : 2;
        client.supportsSubscriptions = client.supportsExtraParams = client.supportsMultiItem = client.supportsProductDetails =
                client.productDetailsSupported = client.supportsPendingPurchases = client.supportsOfferTokens =
                client.supportsPackageName = service != null;
        BillingClientStateListener listener = listener();
        if (listener != null) {
            listener.a(service == null ? q.h : q.g);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        y5.i_2.f("BillingClient", "Billing service disconnected.");
        client.f = null;
        client.a = 0;
        BillingClientStateListener listener = listener();
        if (listener != null) {
            listener.onBillingServiceDisconnected();
        }
    }
}

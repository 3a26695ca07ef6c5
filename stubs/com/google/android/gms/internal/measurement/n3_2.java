// Stands in for two Play Billing classes merged under this obfuscated name: the BillingBroadcastManager
// (u = Context, v = its purchases receiver r2.r_2, J() unregisters it) and
// BillingFlowParams.ProductDetailsParams.Builder (u = ProductDetails, v = offer token).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import com.android.billingclient.api.PurchasesUpdatedListener;
import r2.r_2;

public final class n3_2 {
    public Object u;
    public Object v;

    public n3_2(Object unused) {
    }

    public n3_2(Context context, PurchasesUpdatedListener listener) {
        u = context;
        v = new r_2(this, listener);
    }

    public final void J() {
        r_2 receiver = (r_2) v;
        if (receiver.b) {
            ((Context) u).unregisterReceiver(receiver);
            receiver.b = false;
        }
    }
}

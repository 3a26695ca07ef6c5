// Stands in for Play Billing's BillingClientStateListener; a = onBillingSetupFinished, as the project calls it.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void a(r2.d_2 result);

    void onBillingServiceDisconnected();
}

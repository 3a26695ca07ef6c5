// Stands in for Play Billing's PurchasesResponseListener, under the method name the project implements (StartupTask.onPurchasesQueried).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchasesQueried(r2.d_2 result, List purchases);
}

// Stands in for Play Billing's ProxyBillingActivity, which shows the Play purchase screen for "BUY_INTENT".
// This billing service sells nothing, so no buy intent ever reaches it; started anyway, it closes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

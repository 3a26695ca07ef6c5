package listeners;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.quavivia.activities.MainActivity;
import com.quavivia.application.App;

import java.util.List;

import r2.d_2;
import state.AdSettings;

/**
 * kind 18: the VPN-consent result of MainActivity (target); RESULT_OK connects again.
 * kind 19: the billing purchases listener of App (target); a purchase of the subscription product
 * (App.adsRemoveId) removes ads, any other result leaves them as they are.
 */
public final class PurchaseUpdateListener implements ActivityResultCallback<ActivityResult>, PurchasesUpdatedListener {
    public final int kind;
    public final Object target;

    public PurchaseUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ((MainActivity) target).connect();
        }
    }

    @Override
    public final void onPurchasesUpdated(d_2 result, List<Purchase> purchases) {
        App app = (App) target;
        Log.d(app.logTag, "onPurchasesUpdated, Message: " + result + ", code: " + result.b);
        if (result.b != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.a().contains(app.adsRemoveId)) {
                AdSettings.adsRemoved.postValue(Boolean.TRUE);
            }
        }
    }
}

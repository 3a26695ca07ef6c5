// Stands in for Play Billing's purchases broadcast receiver (obfuscated r2.r_2): b = registered flag,
// c = its broadcast manager (whose v is this receiver). Hands PURCHASES_UPDATED broadcasts to the purchases listener.
package r2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.internal.measurement.n3_2;
import java.util.ArrayList;

public final class r_2 extends BroadcastReceiver {
    public boolean b;
    public final n3_2 c;
    public final PurchasesUpdatedListener listener;

    public r_2(n3_2 manager, PurchasesUpdatedListener listener) {
        this.c = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        ArrayList<String> ids = intent.getStringArrayListExtra("productIds");
        if (ids != null) {
            purchases.add(new Purchase(ids.toArray(new String[0])));
        }
        listener.onPurchasesUpdated(new d_2(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE")), purchases);
    }
}

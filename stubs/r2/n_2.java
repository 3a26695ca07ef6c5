// Stands in for Play Billing's queryPurchasesAsync task (obfuscated r2.n_2, kind 1): asks the billing service
// for the purchases it holds and answers the PurchasesResponseListener on the UI thread.
package r2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class n_2 implements Callable<Object> {
    private final a_2 client;
    private final String productType;
    private final PurchasesResponseListener listener;

    public n_2(a_2 client, String productType, Object listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = (PurchasesResponseListener) listener;
    }

    @Override
    public Object call() {
        d_2 result = client.f == null ? q.h : q.g;
        List<Purchase> purchases = new ArrayList<>();
        if (client.f != null && "subs".equals(productType)) {
            purchases.addAll(client.owned);
        }
        client.c().post(() -> listener.onPurchasesQueried(result, purchases));
        return null;
    }
}

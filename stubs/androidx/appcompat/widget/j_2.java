// Stands in for Play Billing's runnable (merged under androidx.appcompat.widget.j_2, kind 12) that hands a
// launchBillingFlow result that started no purchase screen to the client's purchases listener.
package androidx.appcompat.widget;

import r2.a_2;
import r2.d_2;
import r2.r_2;

public final class j_2 implements Runnable {
    private final a_2 client;
    private final d_2 result;

    public j_2(a_2 client, d_2 result, int kind) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        ((r_2) client.d.v).listener.onPurchasesUpdated(result, null);
    }
}

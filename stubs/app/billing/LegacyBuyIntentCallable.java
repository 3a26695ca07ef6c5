// Stands in for Play Billing's legacy getBuyIntent task; answered like BuyIntentCallable.
package app.billing;

import android.os.Bundle;
import r2.a_2;

public final class LegacyBuyIntentCallable extends BuyIntentCallable {
    public LegacyBuyIntentCallable(a_2 client, String productId, String productType, int kind) {
        super(client, 3, productId, productType, null, new Bundle());
    }
}

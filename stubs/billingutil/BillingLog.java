// Stands in for Play Billing's internal BillingHelper logger.
package billingutil;

import android.util.Log;

public final class BillingLog {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}

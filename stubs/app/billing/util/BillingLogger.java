// Stands in for Play Billing's internal BillingHelper: logging and reading RESPONSE_CODE / DEBUG_MESSAGE from a service bundle.
package app.billing.util;

import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }

    public static int responseCode(Bundle bundle, String tag) {
        if (bundle == null) {
            warn(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        // No warning is logged for a missing (0) or non-Integer (6) code, unlike Play Billing's
        // BillingHelper.
        return code == null ? 0 : code instanceof Integer ? (Integer) code : 6;
    }

    public static String debugMessage(Bundle bundle, String tag) {
        Object message = bundle == null ? null : bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}

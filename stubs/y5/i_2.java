// Stands in for Play Billing's internal logger BillingHelper (obfuscated y5.i_2): e verbose, f warn, g warn with error.
package y5;

import android.util.Log;

public final class i_2 {
    public static void e(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void g(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }
}

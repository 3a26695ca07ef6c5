// Stand-in for the Mobile Ads SDK's client logger: k = warning, h = error.
package w4;

import android.util.Log;

public final class b0_2 {
    private static final String TAG = "Ads";

    public static void k(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}

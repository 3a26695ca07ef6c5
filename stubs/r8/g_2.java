// Stand-in for com.google.firebase.remoteconfig.internal.ConfigMetadataClient (obfuscated r8.g_2):
// a = its SharedPreferences, b = the lock, c() = updateLastFetchAsFailed(), d() = updateLastFetchAsThrottled().
package r8;

import android.content.Context;
import android.content.SharedPreferences;

public final class g_2 {
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    public final SharedPreferences a;
    public final Object b = new Object();

    g_2(Context context) {
        a = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }

    public void c() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", LAST_FETCH_STATUS_FAILURE).apply();
        }
    }

    public void d() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", LAST_FETCH_STATUS_THROTTLED).apply();
        }
    }

    /**
     * Lacks the SDK's updateLastFetchAsSuccessfulAt, so nothing in this class records a successful
     * fetch time.
     */
    long lastFetchTimeMillis() {
        synchronized (b) {
            return a.getLong("last_fetch_time_in_millis", -1L);
        }
    }
}

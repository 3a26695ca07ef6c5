// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (obfuscated q8.b_2): b(key) = getString,
// a(key) = getLong, e = the fetch handler, b = the background executor. Values are read from the activated
// config, as the real SDK does; keys without a value give "" and 0.
package q8;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "firebase-remoteconfig");
        thread.setDaemon(true);
        return thread;
    });

    public final r8.e_2 e;
    public final Executor b = BACKGROUND;
    private JSONObject activated = new JSONObject();

    b_2(Context context) {
        e = new r8.e_2(context, BACKGROUND);
    }

    public String b(String key) {
        synchronized (this) {
            Object value = activated.opt(key);
            return value == null ? "" : value.toString();
        }
    }

    public long a(String key) {
        String value = b(key);
        if (value.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w("FirebaseRemoteConfig", "\"" + value + "\" for key \"" + key + "\" is not a long");
            return 0L;
        }
    }

    /** activate(): makes the last fetched values the ones the getters read. */
    f6.q activate() {
        JSONObject fetched = e.fetchedValues();
        if (fetched == null) {
            return f6.q.forResult(Boolean.FALSE);
        }
        synchronized (this) {
            activated = fetched;
        }
        return f6.q.forResult(Boolean.TRUE);
    }
}

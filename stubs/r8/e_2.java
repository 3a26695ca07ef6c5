// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (obfuscated r8.e_2).
// e = the fetched-configs cache, c = its executor, g = the metadata client, i = the default minimum fetch
// interval (12 h), j = the backoff durations in minutes. The "server" is the JSON file named by the system
// property vpn.remoteconfig.file; without a readable one the fetch fails.
package r8;

import android.content.Context;

import com.quavivia.startup.StartupTask;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.Executor;

public final class e_2 {
    public static final String SERVER_FILE_PROPERTY = "vpn.remoteconfig.file";
    public static final long i = 43200L;
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public final ConfigCacheClient e = new ConfigCacheClient();
    public final Executor c;
    public final g_2 g;

    public e_2(Context context, Executor executor) {
        this.c = executor;
        this.g = new g_2(context);
    }

    /** fetchIfCacheExpiredAndNotThrottled: the cached values while they are younger than the interval. */
    public f6.i_2 fetchIfCacheExpiredAndNotThrottled(f6.i_2 cachedTask, long minimumFetchIntervalSeconds) {
        Date now = new Date();
        long lastFetch = g.lastFetchTimeMillis();
        if (cachedTask.j() && cachedTask.h() != null && lastFetch >= 0
                && now.getTime() < lastFetch + minimumFetchIntervalSeconds * 1000L) {
            return f6.q.forResult(cachedTask.h());
        }
        return fetchFromServer().f(c, new StartupTask(6, this, now));
    }

    private f6.q fetchFromServer() {
        String path = System.getProperty(SERVER_FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return f6.q.forException(new q8.RemoteConfigException(
                    "No Remote Config server: system property " + SERVER_FILE_PROPERTY + " is not set", null));
        }
        try {
            JSONObject values = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            e.put(values);
            return f6.q.forResult(values);
        } catch (Exception error) {
            return f6.q.forException(new q8.RemoteConfigException("Fetch from " + path + " failed", error));
        }
    }

    public JSONObject fetchedValues() {
        f6.i_2 task = e.b();
        return task.j() ? (JSONObject) task.h() : null;
    }
}

// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (ConfigFetchHandler.e):
// b() = get(), the task of the last fetched values (null before any fetch).
package r8;

import org.json.JSONObject;

public final class ConfigCacheClient {
    private f6.q cached = f6.q.forResult(null);

    public synchronized f6.i_2 b() {
        return cached;
    }

    synchronized void put(JSONObject values) {
        cached = f6.q.forResult(values);
    }
}

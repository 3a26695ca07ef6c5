// Stand-in for two merged SDK lambdas (obfuscated i4.e_2):
// (2, interval, fetchHandler): Remote Config's fetchIfCacheExpiredAndNotThrottled continuation (f6.a_2);
// (time, context): datatransport's recordNextCallTime transaction (i4.j_2), which stores the next call time
// of a transport context.
package i4;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class e_2 implements f6.a_2, j_2 {
    private final long value;
    private final Object target;

    /** kind 2 only names the lambda. */
    public e_2(int kind, long minimumFetchIntervalSeconds, r8.e_2 fetchHandler) {
        this.value = minimumFetchIntervalSeconds;
        this.target = fetchHandler;
    }

    public e_2(long nextCallTimeMillis, c4.i_2 transportContext) {
        this.value = nextCallTimeMillis;
        this.target = transportContext;
    }

    @Override
    public Object q(f6.i_2 cachedConfigs) {
        return ((r8.e_2) target).fetchIfCacheExpiredAndNotThrottled(cachedConfigs, value);
    }

    @Override
    public Object apply(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        c4.i_2 context = (c4.i_2) target;
        String[] key = {context.backendName, Integer.toString(context.priority)};
        ContentValues values = new ContentValues();
        values.put("next_request_ms", value);
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", key) < 1) {
            values.put("backend_name", context.backendName);
            values.put("priority", context.priority);
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}

/*
 * Serves as two callbacks whose meaning depends on what the shared fields hold: apply treats
 * source and reason as a log-source name and a drop reason and adds count to that pair's row in
 * log_event_dropped, while d treats them as a startup step and an event and hands the step's event
 * store a record built from the step clock's reading plus count.
 */
package com.quavivia.startup;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class DroppedEventCounter implements j4.b_2, i4.j_2 {
    public final Object source;
    public final Object reason;
    public final long count;

    @Override
    public final Object apply(Object o) {
        String sourceName = (String) this.source;
        f4.c_2 payloadReason = (f4.c_2) this.reason;
        SQLiteDatabase database = (SQLiteDatabase) o;
        z3.b_2 guard = i4.l_2.y;
        // The boolean that i4.l_2.m derives from the SELECT 1 cursor picks the branch below:
        // insert a fresh row, or add to the stored total.
        boolean exists = (Boolean) i4.l_2.m(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{sourceName, Integer.toString(payloadReason.t)}), new a4.b_2(7));
        long count = this.count;
        int reasonCode = payloadReason.t;
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", sourceName);
            values.put("reason", Integer.valueOf(reasonCode));
            values.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, values);
        } else {
            // count is a long concatenated into the SQL, so it adds only digits; e.g. a stored 5
            // and count 3 leave 8.
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + count + " WHERE log_source = ? AND reason = ?", new String[]{sourceName, Integer.toString(reasonCode)});
        }
        return null;
    }

    @Override
    public final Object d() {
        StartupStep step = (StartupStep) this.source;
        c4.i_2 event = (c4.i_2) this.reason;
        // The value from step.clock's a() is offset by count, e.g. 1000 plus 500 gives 1500.
        long total = ((k4.b_2) step.clock).a() + this.count;
        i4.l_2 store = (i4.l_2) step.eventStore;
        store.getClass();
        store.g(new i4.e_2(total, event));
        return null;
    }

    public DroppedEventCounter(long count, Object source, Object reason) {
        this.source = source;
        this.reason = reason;
        this.count = count;
    }
}

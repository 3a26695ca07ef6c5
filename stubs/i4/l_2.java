// Stand-in for datatransport's SQLiteEventStore (obfuscated i4.l_2), on a real SQLite database with the tables the
// app's SQL uses: a() = getDb(), g(fn) = inTransaction(fn), static l(ids) = toIdList(ids),
// static m(cursor, fn) = tryWithCursor(cursor, fn), static y = the protobuf payload encoding.
package i4;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class l_2 extends SQLiteOpenHelper {
    public static final z3.b_2 y = new z3.b_2("proto");

    public l_2(Context context) {
        super(context, "com.google.android.datatransport.events", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        // The events table has fewer columns here than in datatransport's own schema.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase a() {
        return getWritableDatabase();
    }

    public Object g(j_2 function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static String l(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            if (list.length() > 1) {
                list.append(',');
            }
            list.append(((Number) id).longValue());
        }
        return list.append(')').toString();
    }

    public static Object m(Cursor cursor, j_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}

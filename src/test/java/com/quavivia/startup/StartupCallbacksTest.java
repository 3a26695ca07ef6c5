/*
 * Calls the merged SDK callback classes directly, each built with a kind number that selects which
 * callback it acts as. They run against a real event store and a step whose clock always returns
 * 1000. The tests check deletion of sent events, summing of dropped-event counts, scheduling of
 * the next request, delivery of one event to two handlers, recording of remote-config fetch
 * status, FCM request and message callbacks, and the saved-location list.
 */
package com.quavivia.startup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import com.quavivia.application.App;
import com.quavivia.services.PushNotificationService;
import java.io.IOException;
import java.util.*;
import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import prefs.LocalPrefs;

/** The SDK callbacks merged into StartupTask and DroppedEventCounter, each called as its SDK calls it. */
@RunWith(RobolectricTestRunner.class)
public class StartupCallbacksTest {
    final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * This store is opened for each test instance and closed by close() after each test.
     */
    final i4.l_2 store = new i4.l_2(app);
    /**
     * The store fills both roles. The fixed 1000 ms clock makes every scheduled time exact.
     */
    final StartupStep step = new StartupStep(store, store, () -> 1000L);

    @After
    public void close() {
        store.close();
    }

    /**
     * Reads the first column of the first row. The group_concat queries used here always return
     * exactly one row.
     */
    String query(String sql) {
        return DatabaseUtils.stringForQuery(store.a(), sql, null);
    }

    @Test
    public void deletesExactlyTheSentEvents() {
        for (int id = 1; id <= 3; id++) {
            store.a().execSQL("INSERT INTO events VALUES (" + id + ", 1, 'cct', 0, x'00')");
        }
        // Kind 0 deletes the listed ids: removing 1 and 3 leaves only 2. The empty list that
        // follows must delete nothing.
        new StartupTask(0, step, Arrays.asList(1L, 3L)).d();
        new StartupTask(0, step, Collections.emptyList()).d();
        assertEquals("2", query("SELECT group_concat(_id) FROM events"));
    }

    @Test
    public void droppedEventCountsAddUpPerSource() {
        Map<String, Integer> counts = new TreeMap<>();
        counts.put("a", 2);
        counts.put("b", 1);
        // The TreeMap keeps source order stable. Kinds 1 and 2 both add a:2 and b:1 under reason
        // 5, so the totals come to a:4 and b:2.
        new StartupTask(1, step, counts).d();
        new StartupTask(2, step, counts).d();
        // The inner ORDER BY fixes the order that group_concat joins rows in.
        assertEquals("a:5:4,b:5:2", query("SELECT group_concat(log_source || ':' || reason || ':' || events_dropped_count)"
                + " FROM (SELECT * FROM log_event_dropped ORDER BY log_source)"));
    }

    @Test
    public void nextCallIsClockPlusCount() {
        // The next request time is the clock's 1000 plus 500, giving 1500 and stored for backend
        // cct.
        new DroppedEventCounter(500, step, new c4.i_2("cct", 1)).d();
        assertEquals("1500", query("SELECT next_request_ms FROM transport_contexts WHERE backend_name = 'cct'"));
    }

    @Test
    public void eventReachesBothHandlers() {
        List<i8.c_2> received = new ArrayList<>();
        i8.c_2 event = () -> "event";
        // Kind 1 with e() hands the event to both handlers. Both add to one list, so the event
        // appears twice.
        new StartupTask(1, (i8.a_2) received::add, (i8.a_2) received::add).e(event);
        assertEquals(Arrays.asList(event, event), received);
    }

    @Test
    public void fetchStatusIsRecorded() throws Exception {
        // the app's own start-up fetch (no config file here) records its failure first
        for (int i = 0; i < 2000 && ShadowLog.getLogs().stream().noneMatch(l -> l.msg.equals("Remote config fetch failed")); i++) {
            // Polls up to 2000 times, 5 ms apart, so the start-up fetch has finished writing
            // before this test writes the same keys.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runnable::run runs callbacks on the calling thread, so each result is stored before q
        // returns.
        r8.e_2 handler = new r8.e_2(app, Runnable::run);
        SharedPreferences status = handler.g.a;
        // Kind 6 on success stores status -1 and the Date's millis as the fetch time.
        new StartupTask(6, handler, new Date(42)).q(f6.q.forResult(null));
        assertEquals(-1, status.getInt("last_fetch_status", 0));
        assertEquals(42, status.getLong("last_fetch_time_in_millis", 0));
        // A q8.e_2 failure stores status 2, and an IOException stores 1. Neither failure changes
        // the time, which stays 42, as the last assertion shows.
        new StartupTask(6, handler, new Date(43)).q(f6.q.forException(new q8.e_2(0)));
        assertEquals(2, status.getInt("last_fetch_status", 0));
        new StartupTask(6, handler, new Date(44)).q(f6.q.forException(new IOException()));
        assertEquals(1, status.getInt("last_fetch_status", 0));
        // Resets status to 0 so the canceled task can be shown to write nothing at all.
        status.edit().putInt("last_fetch_status", 0).commit();
        f6.q canceled = new f6.q();
        canceled.cancel();
        new StartupTask(6, handler, new Date(45)).q(canceled);
        assertEquals(0, status.getInt("last_fetch_status", 0));
        assertEquals(42, status.getLong("last_fetch_time_in_millis", 0));
    }

    @Test
    public void messagingCallbacks() {
        n8.s_2 requests = new n8.s_2();
        requests.b.put("sender|scope", f6.q.forResult("token"));
        // Kind 5 removes the finished request stored under its key.
        new StartupTask(5, requests, "sender|scope").q(f6.q.forResult("token"));
        assertTrue(requests.b.isEmpty());

        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // A 402 result makes kind 4 start PushNotificationService and return a task that still
        // yields 402.
        f6.i_2 bound = (f6.i_2) new StartupTask(4, app, message).q(f6.q.forResult(402));
        assertEquals(402, bound.h());
        assertEquals(PushNotificationService.class.getName(),
                shadowOf((Application) app).getNextStartedService().getComponent().getClassName());
        f6.i_2 delivered = f6.q.forResult(-1);
        // With a result of -1, kind 4 hands back the very same task.
        assertSame(delivered, new StartupTask(4, app, message).q(delivered));

        n8.h_2 service = new n8.h_2();
        // Kind 3 records the intent as finished on the service once the task completes.
        new StartupTask(3, service, message).j(delivered);
        assertEquals(Arrays.asList(message), service.finishedIntents);
    }

    @Test
    public void savedLocationsMoveToTheEndOnce() throws Exception {
        assertTrue(App.loadLocations(app).isEmpty());
        for (String location : new String[] {"A", "B", "C", "B"}) {
            // Saving an existing location moves it to the end instead of duplicating it, so A, B,
            // C, B gives A, C, B.
            App.saveLocation(app, location);
        }
        assertEquals(Arrays.asList("A", "C", "B"), App.loadLocations(app));
        // A plain comma list is not valid JSON, so both loading and saving throw JSONException.
        LocalPrefs.getInstance(app).preferences.edit().putString("user_saved_location", "A,B").commit();
        assertThrows(JSONException.class, () -> App.loadLocations(app));
        assertThrows(JSONException.class, () -> App.saveLocation(app, "D"));
    }
}

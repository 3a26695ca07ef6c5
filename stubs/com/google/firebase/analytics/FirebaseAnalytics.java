// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: getInstance(Context), and a(params, name) =
// logEvent(name, params), which records the event.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context context;
    /**
     * Not in the SDK: each logged event's name and a copy of its params, in call order.
     */
    public final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context replaces the instance here; the SDK keeps its first one.
        if (instance == null || instance.context != application) {
            instance = new FirebaseAnalytics(application);
        }
        return instance;
    }

    public void a(Bundle params, String name) {
        synchronized (loggedEvents) {
            loggedEvents.add(new Pair<>(name, new Bundle(params)));
        }
        Log.d("FA", "Logging event: " + name + " " + params);
    }
}

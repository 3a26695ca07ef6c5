/*
 * Hands out one shared wrapper around the private "local_prefs" file; callers read and write
 * through its public preferences field.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file (saved locations), one wrapper per application.
 */
public final class LocalPrefs {
    private static LocalPrefs instance;

    private final Context context;
    public final SharedPreferences preferences;

    private LocalPrefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("local_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized LocalPrefs getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Holding the application context rather than the caller's activity keeps the singleton
        // from holding a screen alive, and a different application context rebuilds it.
        if (instance == null || instance.context != application) {
            instance = new LocalPrefs(application);
        }
        return instance;
    }
}

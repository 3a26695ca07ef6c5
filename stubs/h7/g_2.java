// Stand-in for com.google.firebase.FirebaseApp (obfuscated h7.g_2): b() = getInstance(), a() = checkNotDeleted(),
// d = the component runtime (d.a(Class) = get(Class)). The default app belongs to the running Application,
// as FirebaseInitProvider sets it up before Application.onCreate.
package h7;

import android.app.ActivityThread;
import android.content.Context;

public final class g_2 {
    private static g_2 instance;

    public final Context context;
    public final ComponentRuntime d;
    private boolean deleted;

    private g_2(Context context) {
        this.context = context;
        this.d = new ComponentRuntime(this);
    }

    public static synchronized g_2 b() {
        Context application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        if (instance == null || instance.context != application) {
            instance = new g_2(application);
        }
        return instance;
    }

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}

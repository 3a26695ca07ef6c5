// Stand-in for FCM's EnhancedIntentService (obfuscated n8.h_2): a(intent) = finishTask(intent), which marks the
// intent's task done; y_3 is a static that the app reads without using it.
package n8;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public static int y_3;

    public final List<Intent> finishedIntents = new ArrayList<>();

    public void a(Intent intent) {
        synchronized (finishedIntents) {
            finishedIntents.add(intent);
        }
        Log.d("EnhancedIntentService", "Finished " + intent);
    }
}

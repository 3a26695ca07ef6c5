// Stand-in for FCM's topic store and TopicsSubscriber (FirebaseMessaging.k, obfuscated a2.g_2): records the
// topics this process has subscribed to.
package a2;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public final class g_2 {
    public final Set<String> topics = new LinkedHashSet<>();

    public f6.i_2 subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        Log.d("FirebaseMessaging", "Subscribed to topic " + topic);
        return f6.q.forResult(null);
    }
}

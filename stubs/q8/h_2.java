// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent (obfuscated q8.h_2): c() = getDefault().
package q8;

import android.content.Context;

public final class h_2 {
    private final Context context;
    private b_2 defaultConfig;

    public h_2(Context context) {
        this.context = context;
    }

    /**
     * Only one instance exists here; the SDK keeps one per namespace.
     */
    public synchronized b_2 c() {
        if (defaultConfig == null) {
            defaultConfig = new b_2(context);
        }
        return defaultConfig;
    }
}

package state;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.quavivia.models.VpnCredentials;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import tunnel.ServerConfig;

/** Process-wide state: whether ads are removed, the current screen, the WireGuard servers and the session times. */
public final class AdSettings {
    /** true once the user has removed ads; screens hide their ads while it holds true. */
    public static final MutableLiveData<Boolean> adsRemoved = new MutableLiveData<>(false);
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /** The servers of the Remote Config's wire_guard_config, each public key once. */
    public static final ArrayList<ServerConfig> servers = new ArrayList<>();
    /** When the current connection came up (0 while disconnected). */
    public static long startTime;
    public static long lastForegroundTime;
    public static boolean showingAd;
    public static boolean inForeground;
    public static String sessionId;
    public static final MutableLiveData<VpnCredentials> credentials = new MutableLiveData<>();

    private AdSettings() {
    }

    /** A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.5 KB". */
    public static String formatRate(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}

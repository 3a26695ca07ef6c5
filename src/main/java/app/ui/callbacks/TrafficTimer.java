package app.ui.callbacks;

import android.app.Activity;
import android.os.CountDownTimer;

import com.quavivia.activities.MainActivity;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.crypto.Key;
import state.AdSettings;
import tunnel.TunnelManager;
import updates.StatsUpdateRunnable;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Ticks once per second to show elapsed connection time and traffic rates from the tunnel
 * backend.
 */
public final class TrafficTimer extends CountDownTimer {
    public static final int DEFAULT_VALUE = 0;
    public final MainActivity activity;
    /** The byte totals at the previous tick, or -1 before the first. */
    private long lastReceived = -1L;
    private long lastSent = -1L;

    public TrafficTimer(MainActivity mainActivity) {
        // With Long.MAX_VALUE as the duration, onFinish is in practice never reached while the
        // timer runs.
        super(Long.MAX_VALUE, 1000);
        this.activity = mainActivity;
    }

    @Override
    public final void onFinish() {
        WeakReference reference = AdSettings.currentActivity;
        // Resets the shared start time so the next session counts from zero.
        AdSettings.startTime = 0L;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 3,725,000 ms elapsed gives 01:02:05. Hours wrap at 24, so 25 hours shows 01.
        long currentTimeMillis = System.currentTimeMillis() - AdSettings.startTime;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        long seconds = currentTimeMillis / 1000;
        long sixty = 60;
        long secondPart = seconds % sixty;
        long minutePart = currentTimeMillis / 60000 % sixty;
        String format = String.format("%02d:%02d:%02d",
                Arrays.copyOf(new Object[]{Long.valueOf(currentTimeMillis / 3600000 % 24), Long.valueOf(minutePart), Long.valueOf(secondPart)}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        GoBackend goBackend = mainActivity.backend;
        // backend must be set before the timer starts.
        Intrinsics.checkNotNull(goBackend);
        com.wireguard.android.backend.Statistics statistics = goBackend.getStatistics(TunnelManager.getInstance().getTunnel());
        long sent = 0L;
        long received = 0L;
        // rxBytes and txBytes are each summed over every peer in the statistics map. An empty map
        // gives 0 for both. These are totals since the tunnel started, so the rate is the growth
        // since the previous tick, a second ago; the first tick has none and shows 0.
        for (Key key : statistics.peers()) {
            received += statistics.peer(key).rxBytes();
        }
        String download = AdSettings.formatRate(lastReceived < 0 ? 0 : received - lastReceived) + " /s";
        lastReceived = received;
        for (Key key : statistics.peers()) {
            sent += statistics.peer(key).txBytes();
        }
        String upload = AdSettings.formatRate(lastSent < 0 ? 0 : sent - lastSent) + " /s";
        lastSent = sent;
        Activity target = this.activity;
        // View updates go through runOnUiThread.
        target.runOnUiThread(new StatsUpdateRunnable(target, format, download, upload, 1));
    }
}

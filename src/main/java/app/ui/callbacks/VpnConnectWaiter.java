package app.ui.callbacks;

import android.os.CountDownTimer;

import com.quavivia.activities.MainActivity;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;

import com.wireguard.config.Config;
import state.AdSettings;
import tunnel.AppTunnel;
import tunnel.TunnelManager;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Resets the session timer, shows the connected state, brings the tunnel up and waits for it, then
 * runs onConnected. If that fails, the screen returns to its disconnected state.
 */
public final class VpnConnectWaiter extends Lambda<Object> implements Function0<Object>
{
    public final AppTunnel tunnel;
    public final Config config;
    public final MainActivity activity;
    public final Function0<Object> onConnected;

    public VpnConnectWaiter(MainActivity activity, AppTunnel tunnel, Config config, ActivityStopTask onConnected)
    {
        super(0);
        this.activity=activity;
        this.tunnel=tunnel;
        this.config=config;
        this.onConnected=onConnected;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;

        // Cancel the running countdown and drop it so the next connect starts a fresh timer.
        CountDownTimer timer = activity.connectionTimer;
        if (timer != null) {
            timer.cancel();
        }
        activity.connectionTimer = null;

        AdSettings.startTime = 0L;

        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The UI update is launched separately and not awaited, so it can appear before the tunnel
        // is up.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ActivityCoroutine(activity, null));

        try{
            GoBackend backend = activity.backend;
            Intrinsics.checkNotNull(backend);
            // State 3 means the tunnel is up; otherwise bring it up and poll until it is
            if (backend.getState(TunnelManager.getInstance().getTunnel()) != Tunnel.State.UP) {
                GoBackend connectingBackend = activity.backend;
                Intrinsics.checkNotNull(connectingBackend);
                GoBackend pollingBackend;
                // setState's result seeds the loop. It then checks every 500 ms and exits only
                // when the state reads 3 or something throws.
                for (Tunnel.State current = connectingBackend.setState(tunnel, Tunnel.State.UP, config); current != Tunnel.State.UP;
                        current = pollingBackend.getState(TunnelManager.getInstance().getTunnel())) {
                    Thread.sleep(500L);
                    pollingBackend = activity.backend;
                    Intrinsics.checkNotNull(pollingBackend);
                }
            }
            onConnected.invoke();
        }
        catch(Exception itool){
            itool.printStackTrace();
            // The connected state is already shown, so a failure ends as a disconnect does.
            new ActivityStopTask(activity, 1).invoke();
        }
        return Unit.INSTANCE;
    }
}

package app.ui.callbacks;

import com.quavivia.activities.MainActivity;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;

import continuation.ContinuationRef;
import coroutines.Scope;
import functions.NoArgFunction;
import functions.TwoArgFunction;
import runtime.Checks;
import suspend.SuspendBlock;
import tunnel.AppTunnel;
import tunnel.TunnelManager;
import unit.UnitValue;

/**
 * Coroutine body that requests tunnel shutdown, waits until the tunnel no longer reports up, then
 * runs onStopped.
 */
public final class VpnStopper extends SuspendBlock implements TwoArgFunction {
  public final MainActivity activity;
  public final NoArgFunction onStopped;

  @Override
  public final Object invoke(Object obj, Object obj1) {
    return ((VpnStopper) create((Scope) obj, (ContinuationRef) obj1))
        .invokeSuspend(UnitValue.INSTANCE);
  }


  public VpnStopper(MainActivity mainActivity, NoArgFunction onStopped, ContinuationRef continuation) {
    super(continuation);
    activity = mainActivity;
    this.onStopped = onStopped;
  }

  @Override
  public final ContinuationRef create(Object obj, ContinuationRef continuation) {
    return new VpnStopper(activity, onStopped, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    MainActivity activity = this.activity;
    kotlin.ResultKt.throwOnFailure(obj);
    try {
      GoBackend backend = activity.backend;
      Checks.checkNotNull(backend);
      // Request the down state (1) while the tunnel still reports up (3)
      for (TunnelManager manager = TunnelManager.getInstance(); backend.getState(manager.getTunnel()) == Tunnel.State.UP;
          manager = TunnelManager.getInstance()) {
        // backend is reread each round, so a replaced backend is used for the next request and
        // check.
        GoBackend stoppingBackend = activity.backend;
        Checks.checkNotNull(stoppingBackend);
        AppTunnel tunnel = activity.tunnel;
        // A missing tunnel throws. The catch below ends the loop and onStopped still runs.
        if (tunnel == null) {
          Checks.throwUninitialized("tunnel");
          throw null;
        }
        stoppingBackend.setState(tunnel, Tunnel.State.DOWN, null);
        // The down request repeats once a second for as long as the state stays up.
        Thread.sleep(1000L);
        backend = activity.backend;
        Checks.checkNotNull(backend);
      }
    }
    catch(Exception Eto)
    {

      Eto.printStackTrace();
    }
    // This is outside the try, so onStopped runs whether shutdown succeeded or failed.
    onStopped.invoke();
    return UnitValue.INSTANCE;
  }
}

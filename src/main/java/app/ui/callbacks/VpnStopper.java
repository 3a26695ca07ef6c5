/*
 * Coroutine that brings the tunnel down and then runs a callback. invoke calls create to build a
 * fresh instance and runs its invokeSuspend. That method rethrows any failed prior result, then
 * loops while the backend reports the managed tunnel as UP: it requests DOWN for the activity's
 * tunnel and waits one second before checking again. Any exception ends the loop and its stack
 * trace is printed. onStopped then runs once, so the caller's follow-up happens whether stopping
 * worked or failed.
 */
package app.ui.callbacks;

import com.quavivia.activities.MainActivity;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;

import tunnel.AppTunnel;
import tunnel.TunnelManager;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class VpnStopper extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;
  public final Function0<Object> onStopped;

  @Override
  public final Object invoke(Object obj, Object obj1) {
    return ((VpnStopper) create((CoroutineScope) obj, (Continuation) obj1))
        .invokeSuspend(Unit.INSTANCE);
  }


  public VpnStopper(MainActivity mainActivity, Function0<Object> onStopped, Continuation continuation) {
    super(2, continuation);
    activity = mainActivity;
    this.onStopped = onStopped;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Copies the activity and callback into a new instance for the given continuation; invoke
    // depends on this before running invokeSuspend.
    return new VpnStopper(activity, onStopped, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    MainActivity activity = this.activity;
    kotlin.ResultKt.throwOnFailure(obj);
    try {
      GoBackend backend = activity.backend;
      Intrinsics.checkNotNull(backend);
      // Request the down state (1) while the tunnel still reports up (3)
      for (TunnelManager manager = TunnelManager.getInstance(); backend.getState(manager.getTunnel()) == Tunnel.State.UP;
          manager = TunnelManager.getInstance()) {
        GoBackend stoppingBackend = activity.backend;
        Intrinsics.checkNotNull(stoppingBackend);
        AppTunnel tunnel = activity.tunnel;
        if (tunnel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("tunnel");
          throw null;
        }
        stoppingBackend.setState(tunnel, Tunnel.State.DOWN, null);
        // The one-second pause paces the retries; without it, setState would be called back to
        // back while the backend is still switching.
        Thread.sleep(1000L);
        // backend is read again on each pass, so the loop test uses the activity's current
        // backend. If it has become null, checkNotNull throws and control goes to the catch.
        backend = activity.backend;
        Intrinsics.checkNotNull(backend);
      }
    }
    catch(Exception Eto)
    {

      Eto.printStackTrace();
    }
    // Example: if setState throws on the first pass, the trace is printed and onStopped still runs
    // exactly once.
    onStopped.invoke();
    return Unit.INSTANCE;
  }
}

/*
 * Coroutine body that switches the main screen to its connected look. invoke calls create to build
 * a fresh instance bound to the same activity, then runs that instance's invokeSuspend.
 * invokeSuspend calls showConnectedState once and finishes without suspending. VpnConnectWaiter
 * launches it on the main dispatcher, where view changes are allowed.
 */
package app.ui.callbacks;

import com.quavivia.activities.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ActivityCoroutine)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public ActivityCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This must come first: if the coroutine is resumed with a failure, the exception
        // propagates and the screen is left unchanged.
        kotlin.ResultKt.throwOnFailure(obj);
        activity.showConnectedState();
        return Unit.INSTANCE;
    }
}

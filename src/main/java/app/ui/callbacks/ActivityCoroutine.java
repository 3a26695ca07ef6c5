package app.ui.callbacks;

import com.quavivia.activities.MainActivity;

import continuation.ContinuationRef;
import coroutines.Scope;
import functions.TwoArgFunction;
import suspend.SuspendBlock;
import unit.UnitValue;

/**
 * Coroutine body that shows the connected state on the activity. create copies it with a new
 * continuation.
 */
public final class ActivityCoroutine extends SuspendBlock implements TwoArgFunction {

    public final MainActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Each call builds a fresh instance, so the same object can be launched repeatedly without
        // sharing state.
        return ((ActivityCoroutine)create((Scope)obj, (ContinuationRef)obj1)).invokeSuspend(UnitValue.INSTANCE);
    }

    public ActivityCoroutine(MainActivity mainActivity, ContinuationRef continuation) {
        super(continuation);
        activity = mainActivity;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new ActivityCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        activity.showConnectedState();
        return UnitValue.INSTANCE;
    }
}

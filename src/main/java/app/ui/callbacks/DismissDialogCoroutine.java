package app.ui.callbacks;

import android.app.Dialog;

import com.quavivia.activities.MainActivity;
import checks.NullChecks;
import continuations.Continuation;
import coroutines.ContinuationBase;
import functions.BinaryFunction;
import results.UnitValue;
import scopes.Scope;

/**
 * One-shot coroutine body that switches the main screen to its disconnected state and closes the
 * disconnect dialog.
 */
public final class DismissDialogCoroutine extends ContinuationBase implements BinaryFunction {
    public final MainActivity activity;

    public DismissDialogCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissDialogCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissDialogCoroutine coroutine = (DismissDialogCoroutine) create((Scope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // The UI is updated before the dialog is looked up. If dialogDisconnect was never set, the
        // exception comes only after the disconnected state is already applied.
        mainActivity.showDisconnectedState();
        Dialog dialog = mainActivity.dialogDisconnect;
        if (dialog != null) {
            dialog.dismiss();
            return UnitValue.INSTANCE;
        }
        NullChecks.throwUninitialized("dialogDisconnect");
        throw null;
    }
}

package suspend;

import continuation.ContinuationRef;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Base of a Kotlin suspend block with a receiver (suspend CoroutineScope.() -> Unit), so launch can start it. */
public abstract class SuspendBlock extends SuspendLambda implements ContinuationRef {
    protected SuspendBlock(ContinuationRef completion) {
        super(2, completion);
    }

    public abstract ContinuationRef create(Object value, ContinuationRef completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, ContinuationRef.of((Continuation<Object>) completion));
    }
}

package coroutines;

import continuations.Continuation;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Base of a Kotlin suspend block with a receiver (suspend CoroutineScope.() -> Unit), so launch can start it. */
public abstract class ContinuationBase extends SuspendLambda implements Continuation {
    protected ContinuationBase(Continuation completion) {
        super(2, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    @SuppressWarnings("unchecked")
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(value, Continuation.of((kotlin.coroutines.Continuation<Object>) completion));
    }
}

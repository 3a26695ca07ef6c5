package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A Kotlin continuation, as the suspend blocks of suspend.SuspendBlock create and receive them. */
public interface ContinuationRef extends Continuation<Object> {
    /** The given continuation as a ContinuationRef: itself, or one that hands results on to it. */
    static ContinuationRef of(Continuation<Object> completion) {
        if (completion instanceof ContinuationRef) {
            return (ContinuationRef) completion;
        }
        return new ContinuationRef() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}

package continuations;


import kotlin.coroutines.CoroutineContext;

/** A Kotlin continuation, as the suspend blocks of coroutines.ContinuationBase create and receive them. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    /** The given continuation as a Continuation: itself, or one that hands results on to it. */
    static Continuation of(kotlin.coroutines.Continuation<Object> completion) {
        if (completion instanceof Continuation) {
            return (Continuation) completion;
        }
        return new Continuation() {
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

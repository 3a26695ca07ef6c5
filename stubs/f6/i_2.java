// Stand-in for com.google.android.gms.tasks.Task (obfuscated f6.i_2), under the member names the app calls.
package f6;

import java.util.concurrent.Executor;

public abstract class i_2 {
    /** isSuccessful() */
    public abstract boolean j();

    /** getException() */
    public abstract Exception g();

    /** getResult(); throws the failure as a RuntimeException */
    public abstract Object h();

    /** continueWithTask(executor, continuation): the continuation returns the next task */
    public abstract q f(Executor executor, a_2 continuation);

    /** continueWith(executor, continuation): the continuation returns the next result */
    public abstract q e(Executor executor, a_2 continuation);

    /** onSuccessTask(continuation) on the main thread */
    public abstract q m(SuccessContinuation continuation);

    /** onSuccessTask(executor, continuation) */
    public abstract q k(Executor executor, SuccessContinuation continuation);

    /** addOnCompleteListener(listener) on the main thread */
    public abstract q l(d_2 listener);
}

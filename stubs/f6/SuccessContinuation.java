// Stand-in for com.google.android.gms.tasks.SuccessContinuation: then(result) returns the next task.
package f6;

public interface SuccessContinuation {
    i_2 then(Object result) throws Exception;
}

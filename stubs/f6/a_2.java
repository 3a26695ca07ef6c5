// Stand-in for com.google.android.gms.tasks.Continuation (obfuscated f6.a_2): q(task) = then(task).
package f6;

public interface a_2 {
    Object q(i_2 task) throws Exception;
}

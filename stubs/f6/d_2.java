// Stand-in for com.google.android.gms.tasks.OnCompleteListener (obfuscated f6.d_2): j(task) = onComplete(task).
package f6;

public interface d_2 {
    void j(i_2 task);
}

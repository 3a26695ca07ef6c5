// Stand-in for FCM's direct executor (obfuscated n8.g_2(2)): runs each command on the calling thread.
package n8;

import java.util.concurrent.Executor;

public final class g_2 implements Executor {
    /** kind 2 only names the lambda. */
    public g_2(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

// Stand-in for the Play-services Task implementation (obfuscated f6.q, zzw) plus Tasks.forResult/forException.
// Continuations and listeners run on the given executor once the task completes; without one, on the main thread.
package f6;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class q extends i_2 {
    /** Where listeners without an executor run, as TaskExecutors.MAIN_THREAD does. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;
    private boolean canceled;

    public static q forResult(Object value) {
        q task = new q();
        task.setResult(value);
        return task;
    }

    public static q forException(Exception error) {
        q task = new q();
        task.setException(error);
        return task;
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception error) {
        finish(null, error, false);
    }

    /** Completes the task as canceled: not successful, and without an exception. */
    public void cancel() {
        finish(null, null, true);
    }

    private void finish(Object value, Exception error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean j() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public Exception g() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Object h() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // Unlike the SDK, which throws CancellationException when canceled and
            // RuntimeExecutionException on failure, both cases throw a plain RuntimeException
            // here.
            if (canceled || exception != null) {
                throw new RuntimeException("Task failed", exception);
            }
            return result;
        }
    }

    /** Runs action on executor once this task is complete. */
    private void whenComplete(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    private static void follow(i_2 source, q target) {
        // A continuation that returns null completes target with null here; the SDK fails it with
        // a NullPointerException.
        if (source == null) {
            target.setResult(null);
            return;
        }
        q done = (q) source;
        done.whenComplete(Runnable::run, () -> {
            if (done.j()) {
                target.setResult(done.h());
            } else {
                // A canceled source gives a null exception, so target completes successfully with
                // null; the SDK cancels target instead.
                target.setException(done.g());
            }
        });
    }

    @Override
    public q f(Executor executor, a_2 continuation) {
        q next = new q();
        whenComplete(executor, () -> {
            try {
                follow((i_2) continuation.q(this), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public q e(Executor executor, a_2 continuation) {
        q next = new q();
        whenComplete(executor, () -> {
            try {
                next.setResult(continuation.q(this));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public q m(SuccessContinuation continuation) {
        return k(MAIN_THREAD, continuation);
    }

    @Override
    public q k(Executor executor, SuccessContinuation continuation) {
        q next = new q();
        whenComplete(executor, () -> {
            if (!j()) {
                // When this task was canceled, g() is null and next succeeds with null, where the
                // SDK's onSuccessTask cancels next.
                next.setException(g());
                return;
            }
            try {
                follow(continuation.then(h()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public q l(d_2 listener) {
        whenComplete(MAIN_THREAD, () -> listener.j(this));
        return this;
    }
}

/*
 * Stand-in for Play services' Task, which no registry here serves: a result or an error that
 * arrives once, with continuations and listeners run on their executors when it does. The
 * continuation types are loose enough to take MainActivity's remote-config chain as written.
 */
package c.b.b.a.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i<TResult> {

    /** Runs each job on the main thread, after the message that is running now. */
    public static final Executor MAIN = job -> new Handler(Looper.getMainLooper()).post(job);

    private boolean complete;
    private TResult result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    public static <T> i<T> forResult(T result) {
        i<T> task = new i<>();
        task.complete(result, null);
        return task;
    }

    public static <T> i<T> forException(Exception error) {
        i<T> task = new i<>();
        task.complete(null, error);
        return task;
    }

    public void complete(TResult result, Exception error) {
        this.result = result;
        this.error = error;
        complete = true;
        for (Runnable job : waiting) {
            job.run();
        }
        waiting.clear();
    }

    private void whenDone(Executor executor, Runnable job) {
        if (complete) {
            executor.execute(job);
        } else {
            waiting.add(() -> executor.execute(job));
        }
    }

    private void follow(i<? extends TResult> source) {
        source.whenDone(Runnable::run, () -> complete(source.result, source.error));
    }

    /** isSuccessful */
    public boolean d() {
        return complete && error == null;
    }

    /** getResult */
    public TResult b() {
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    /** continueWithTask */
    public <U> i<U> b(Executor executor, a<TResult, i<U>> continuation) {
        i<U> next = new i<>();
        whenDone(executor, () -> {
            try {
                next.follow(continuation.a(this));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** onSuccessTask on the main thread */
    public <U> i<U> a(h<TResult, U> continuation) {
        return a(MAIN, continuation);
    }

    /** onSuccessTask */
    @SuppressWarnings("unchecked")
    public <U> i<U> a(Executor executor, h<?, U> continuation) {
        i<U> next = new i<>();
        whenDone(executor, () -> {
            try {
                if (error != null) {
                    next.complete(null, error);
                } else {
                    next.follow(((h<TResult, U>) continuation).a(result));
                }
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** addOnCompleteListener bound to an activity: skipped once the activity is destroyed. */
    @SuppressWarnings("unchecked")
    public i<TResult> a(Activity activity, d_2<?> listener) {
        whenDone(MAIN, () -> {
            if (!activity.isDestroyed()) {
                ((d_2<TResult>) listener).a(this);
            }
        });
        return this;
    }
}

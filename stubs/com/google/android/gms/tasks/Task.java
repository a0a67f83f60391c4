/*
 * Stand-in for Play services' Task, which no registry here serves: a result or an error that
 * arrives once, with continuations and listeners run on their executors when it does. The
 * continuation types are loose enough to take MainActivity's remote-config chain as written.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {

    /** Runs each job on the main thread, after the message that is running now. */
    public static final Executor MAIN = job -> new Handler(Looper.getMainLooper()).post(job);

    private boolean complete;
    private TResult result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    void complete(TResult result, Exception error) {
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

    private void follow(Task<? extends TResult> source) {
        source.whenDone(Runnable::run, () -> complete(source.result, source.error));
    }

    public boolean isSuccessful() {
        return complete && error == null;
    }

    public TResult getResult() {
        // An incomplete task returns null here and a failed one throws IllegalStateException; Play
        // services throws IllegalStateException when incomplete and RuntimeExecutionException when
        // failed.
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }

    public <U> Task<U> continueWithTask(Executor executor, Continuation<TResult, Task<U>> continuation) {
        Task<U> next = new Task<>();
        whenDone(executor, () -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** onSuccessTask on the main thread. */
    public <U> Task<U> onSuccessTask(SuccessContinuation<TResult, U> continuation) {
        return onSuccessTask(MAIN, continuation);
    }

    @SuppressWarnings("unchecked")
    public <U> Task<U> onSuccessTask(Executor executor, SuccessContinuation<?, U> continuation) {
        Task<U> next = new Task<>();
        whenDone(executor, () -> {
            try {
                if (error != null) {
                    next.complete(null, error);
                } else {
                    next.follow(((SuccessContinuation<TResult, U>) continuation).then(result));
                }
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }

    /** Bound to an activity: skipped once the activity is destroyed. */
    @SuppressWarnings("unchecked")
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<?> listener) {
        whenDone(MAIN, () -> {
            // Only a destroyed activity skips the listener here; Play services removes an
            // activity-scoped listener as soon as the activity stops.
            if (!activity.isDestroyed()) {
                ((OnCompleteListener<TResult>) listener).onComplete(this);
            }
        });
        return this;
    }
}

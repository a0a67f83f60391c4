/* Stand-in for Play services' Tasks, which no registry here serves. */
package b.v;

import c.b.b.a.k.i;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class w {

    /** call: runs the callable on the executor; its result or error completes the task. */
    public static <T> i<T> a(Executor executor, Callable<T> callable) {
        i<T> task = new i<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }
}

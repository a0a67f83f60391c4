/* Stand-in for Play services' SuccessContinuation: turns a task's result into the next task. */
package c.b.b.a.k;

public interface h<TResult, TContinuationResult> {
    i<? extends TContinuationResult> a(TResult result) throws Exception;
}

/* Stand-in for Play services' Continuation: turns a finished task into a result. */
package c.b.b.a.k;

public interface a<TResult, TContinuationResult> {
    TContinuationResult a(i<TResult> task) throws Exception;
}

package c.b.b.a.k;

/** Stand-in for Play services' Continuation: turns a finished task into a result. */
public interface a<TResult, TContinuationResult> {
    TContinuationResult a(i<TResult> task) throws Exception;
}

package c.b.b.a.k;

/** Stand-in for Play services' OnCompleteListener. */
public interface d_2<TResult> {
    void a(i<TResult> task);
}

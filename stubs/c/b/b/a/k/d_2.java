/* Stand-in for Play services' OnCompleteListener. */
package c.b.b.a.k;

public interface d_2<TResult> {
    void a(i<TResult> task);
}

/* Stand-in for Remote Config's settings: the minimum fetch interval in seconds. */
package c.b.d.s;

import c.b.d.s.q.l;

public class o {

    public final long b;

    public o(b_2 builder, Object unused) {
        b = builder.b;
    }

    public static class b_2 {
        public long b = l.j;
    }
}

/* Stand-in for the Mobile Ads SDK's FullScreenContentCallback. */
package c.b.b.a.a;

public abstract class j {

    /** The ad failed to show. */
    public void a(a_2 error) {
    }

    /** The ad was shown. */
    public void a() {
    }

    /** The ad was dismissed. */
    public void b() {
    }
}

/* Stand-in for the Mobile Ads SDK's AdRequest and its builder: there is no ad network here. */
package c.b.b.a.a;

public class e {

    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}

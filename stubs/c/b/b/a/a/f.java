/* Stand-in for the Mobile Ads SDK's AdSize, in dp. */
package c.b.b.a.a;

public class f {

    /** The standard banner. */
    public static final f i = new f(320, 50);

    public final int width, height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

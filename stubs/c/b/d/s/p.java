/* Stand-in for Remote Config's component: hands out the default Remote Config. */
package c.b.d.s;

import android.content.Context;

public class p {

    private final j defaultConfig;

    public p(Context context) {
        defaultConfig = new j(context);
    }

    public j a() {
        return defaultConfig;
    }
}

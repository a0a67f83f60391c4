/* Stand-in for the Mobile Ads SDK's entry point, which no registry here serves: no ad network. */
package c.b.b.a.h.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public class it {

    private static final it instance = new it();

    public static it c() {
        return instance;
    }

    /** initialize: reports to the listener on the main thread. */
    public void a(Context context, String applicationId, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}

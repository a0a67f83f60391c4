/* Stand-in for the Mobile Ads SDK's AdView. */
package c.b.b.a.a;

import android.content.Context;

public class g extends i {

    public g(Context context) {
        super(context);
    }
}

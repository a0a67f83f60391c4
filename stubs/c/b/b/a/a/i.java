/*
 * Stand-in for the Mobile Ads SDK's banner view base, which no registry here serves: a plain,
 * blank view of the ad size. No ad network is reached, so a load shows nothing.
 */
package c.b.b.a.a;

import android.content.Context;
import android.view.View;

public abstract class i extends View {

    public String adUnitId;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** loadAd */
    public void a(e request) {
    }
}

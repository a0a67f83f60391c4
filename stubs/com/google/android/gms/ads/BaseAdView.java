/*
 * Stand-in for the Mobile Ads SDK's BaseAdView, which no registry here serves: a plain, blank
 * view of the ad size. No ad network is reached, so a load shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public abstract class BaseAdView extends View {

    private String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    /**
     * Repeated calls are accepted here, while the SDK throws once a size is set.
     */
    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
    }
}

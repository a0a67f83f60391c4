/* Stand-in for the Mobile Ads SDK's InterstitialAdLoadCallback. */
package c.b.b.a.a.x;

import c.b.b.a.a.k;

public abstract class b_2 {

    /** The ad loaded. */
    public abstract void a(Object ad);

    /** The ad failed to load. */
    public abstract void a(k loadAdError);
}

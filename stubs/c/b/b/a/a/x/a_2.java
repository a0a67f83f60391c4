/*
 * Stand-in for the Mobile Ads SDK's InterstitialAd, which no registry here serves. No ad network
 * is reached: every load hands a blank ad to the callback on the main thread, and showing one
 * reports it shown, then dismissed.
 */
package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.e;
import c.b.b.a.a.j;

public class a_2 {

    private j fullScreenContentCallback;
    public String adUnitId;

    /** load */
    public static void a(Context context, String adUnitId, e request, b_2 callback) {
        a_2 ad = new a_2();
        ad.adUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> callback.a(ad));
    }

    /** setFullScreenContentCallback */
    public void a(j callback) {
        fullScreenContentCallback = callback;
    }

    /** show */
    public void a(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.a();
            fullScreenContentCallback.b();
        }
    }
}

/*
 * Clears the interstitialAd field of its EditBookmark owner once a full-screen ad is dismissed,
 * leaving it null until the owner sets it again. Failing to show and showing do nothing.
 */
package app.bookmarks.db;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import talvofen.mybookmarks.EditBookmark;

public class EditAdListener extends FullScreenContentCallback {

    public final EditBookmark owner;

    public EditAdListener(EditBookmark owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.interstitialAd = null;
    }

}

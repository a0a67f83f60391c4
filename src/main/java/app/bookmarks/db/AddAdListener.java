/*
 * Clears the interstitialAd field of its AddBookmark owner once a full-screen ad is dismissed, so
 * that screen's next save starts a fresh load. Failing to show and showing do nothing.
 */
package app.bookmarks.db;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import talvofen.mybookmarks.AddBookmark;

public class AddAdListener extends FullScreenContentCallback {

    public final AddBookmark owner;

    public AddAdListener(AddBookmark owner) {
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

package app.bookmarks.db;

import c.b.b.a.a.j;

import talvofen.mybookmarks.AddBookmark;

public class AddAdListener extends j {

    public final AddBookmark owner;

    /**
     * Clearing the owner's field makes its next showInterstitialOrExit call load a fresh ad.
     */
    public AddAdListener(AddBookmark owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.b.b.a.a.a_2 error) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        owner.interstitialAd = null;

    }

}

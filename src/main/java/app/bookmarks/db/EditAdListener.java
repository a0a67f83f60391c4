package app.bookmarks.db;

import c.b.b.a.a.j;

import talvofen.mybookmarks.EditBookmark;

public class EditAdListener extends j {

    public final EditBookmark owner;

    public EditAdListener(EditBookmark owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.b.b.a.a.a_2 error) {
    }

    @Override
    public void a() {
    }

    /**
     * The owner's ad field is cleared only in this callback. The other two callbacks leave it as
     * it is.
     */
    @Override
    public void b() {
        owner.interstitialAd = null;
    }

}

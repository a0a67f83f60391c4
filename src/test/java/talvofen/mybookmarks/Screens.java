/*
 * Base class for the screen tests. Before each test it opens a BookmarkStore on the Robolectric
 * application, so rows inserted through store are what the screens read. After each test it clears
 * the remote-values property. Its static helpers start screens, run the main looper, and read the
 * latest toast, alert dialog and started intent.
 */
package talvofen.mybookmarks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.bookmarks.db.BookmarkStore;

import java.util.ArrayList;
import java.util.List;

/** What the screen tests share: the app, its database, the network, dialogs and toasts. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    Application app;
    BookmarkStore store;

    @Before
    public void openStore() {
        app = RuntimeEnvironment.getApplication();
        store = new BookmarkStore(app).open();
    }

    @After
    public void forgetRemoteValues() {
        System.clearProperty("remoteconfig.values");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen's views exist
        // before a test touches them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void answer(int button) {
        // A button click may post work. Idling runs that work so its effects show at once.
        alert().getButton(button).performClick();
        idle();
    }

    static Intent started(Activity activity) {
        // Takes the intent off the shadow's queue, so a second call returns the next intent, or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Each row as "subject|description|description1", newest first. */
    List<String> rows() {
        return rows(store.getAllBookmarks());
    }

    static List<String> rows(Cursor cursor) {
        List<String> rows = new ArrayList<>();
        // Reads a row before any move, so the store's cursors must already sit on their first row.
        // An empty cursor gives an empty list, and column 0 is left out.
        for (boolean more = cursor.getCount() > 0; more; more = cursor.moveToNext()) {
            rows.add(cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
        }
        return rows;
    }
}

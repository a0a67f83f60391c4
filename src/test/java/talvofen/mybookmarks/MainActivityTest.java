/*
 * Exercises the list screen. Rows are inserted into the shared store before the screen starts, so
 * the list is built from them. Tests tap a row to get the action dialog and press its buttons, or
 * pick options-menu items. They then check what the screen started, toasted or asked. tapRow and
 * tapAction are also used by EditorsTest.
 */
package talvofen.mybookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

public class MainActivityTest extends Screens {

    MainActivity home() {
        // Started with the launcher intent. The delete-all test later expects the restart to reuse
        // this very intent object.
        return start(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    MainActivity homeWithTwoRows() {
        store.insertBookmark("Alpha", "a.example", "01/02/26");
        store.insertBookmark("Beta", "https://b.example", "02/02/26");
        return home();
    }

    static Dialog tapRow(MainActivity home, int position) {
        // performItemClick runs the list's item-click listener for that position. The screen
        // responds with a dialog, read here as the latest one shown.
        shadowOf(home.listView).performItemClick(position);
        return ShadowDialog.getLatestDialog();
    }

    static void tapAction(MainActivity home, int position, int button) {
        tapRow(home, position).findViewById(button).performClick();
    }

    /**
     * Send, share and feedback all go through a chooser. This checks that and unwraps the intent
     * inside it.
     */
    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void listShowsRowsNewestFirstElseTheEmptyView() {
        MainActivity empty = home();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());

        MainActivity home = homeWithTwoRows();
        assertEquals(View.GONE, home.findViewById(R.id.empty).getVisibility());
        // Beta was inserted last yet sits at position 0, so higher ids come first. The row also
        // shows its id, here 2.
        View first = home.listView.getChildAt(0);
        assertEquals("Beta", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("https://b.example", ((TextView) first.findViewById(R.id.desc)).getText().toString());
        assertEquals("02/02/26", ((TextView) first.findViewById(R.id.desc1)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.id)).getText().toString());
        assertEquals(2, home.listView.getCount());
    }

    @Test
    public void rowTapOpensTheActionDialog() {
        Dialog dialog = tapRow(homeWithTwoRows(), 0);
        assertTrue(dialog.isShowing());
        for (int button : new int[]{R.id.dgoo, R.id.dedit, R.id.ddelete, R.id.dsnd, R.id.ol}) {
            assertEquals(View.VISIBLE, dialog.findViewById(button).getVisibility());
        }
    }

    @Test
    public void goOpensTheRowInTheWebScreen() {
        MainActivity home = homeWithTwoRows();
        // Position 1 is Alpha, the older row. Its description is passed unchanged as the url
        // extra.
        tapAction(home, 1, R.id.dgoo);
        Intent web = started(home);
        assertEquals(Web_Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("a.example", web.getStringExtra("url"));
    }

    @Test
    public void deleteAsksWithTheRowNameThenDeletesOnYes() {
        MainActivity home = homeWithTwoRows();
        tapAction(home, 0, R.id.ddelete);
        // The confirmation dialog's title is the row's name.
        assertEquals("Beta", shadowOf(alert()).getTitle().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, rows().size());

        tapAction(home, 0, R.id.ddelete);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Alpha|a.example|01/02/26"), rows());
        assertEquals("Deleted", toast());
        // After a delete, the screen restarts itself with clear-top rather than refreshing the
        // list in place.
        Intent restart = started(home);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void sendSharesTheUrlOrAsksForOne() {
        // Inserted first, so it shows at position 2 once the two later rows exist. Its empty URL
        // gives a toast and no intent.
        store.insertBookmark("No URL", "", "03/02/26");
        MainActivity home = homeWithTwoRows();
        tapAction(home, 0, R.id.dsnd);
        Intent send = chosen(started(home));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://b.example", send.getStringExtra(Intent.EXTRA_TEXT));

        tapAction(home, 2, R.id.dsnd);
        assertEquals("Enter URL", toast());
        assertNull(started(home));
    }

    @Test
    public void openLinkViewsTheUrlAddingHttpWhenItHasNoScheme() {
        MainActivity home = homeWithTwoRows();
        tapAction(home, 0, R.id.ol);
        assertEquals("https://b.example", started(home).getDataString());
        tapAction(home, 1, R.id.ol);
        Intent view = started(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://a.example", view.getDataString());
    }

    @Test
    public void offlineActionsOnlySayNoInternet() {
        MainActivity home = homeWithTwoRows();
        // offline sets no active network. After that, go, open link, share, more apps and feedback
        // all stop at the toast and start nothing.
        offline();
        for (int button : new int[]{R.id.dgoo, R.id.ol}) {
            tapAction(home, 0, button);
            assertEquals("No Internet Connection", toast());
        }
        for (int item : new int[]{R.id.Share, R.id.ma, R.id.fb}) {
            shadowOf(home).clickMenuItem(item);
            assertEquals("No Internet Connection", toast());
        }
        assertNull(started(home));
    }

    @Test
    public void searchNarrowsTheListOnEachChangeAndOnSubmit() {
        MainActivity home = homeWithTwoRows();
        // A PopupMenu supplies a real Menu to pass to onCreateOptionsMenu. This gives the test the
        // SearchView that the screen wires up.
        Menu menu = new PopupMenu(home, home.listView).getMenu();
        home.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.search).getActionView();
        // A query change without submit already narrows the list: "alp" matches Alpha only. On
        // submit, the description is searched too, so "b.example" finds Beta, whose name is in
        // column 1 of searchCursor.
        search.setQuery("alp", false);
        assertEquals(1, home.listView.getCount());
        search.setQuery("b.example", true);
        assertEquals("Beta", home.searchCursor.getString(1));
        search.setQuery("nothing", true);
        assertEquals(0, home.listView.getCount());
    }

    @Test
    public void aboutShowsNameVersionAndDeveloper() {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.About);
        String message = shadowOf(alert()).getMessage().toString();
        // The About text must contain the app name, version 1.5 and the developer's name.
        assertTrue(message, message.contains("My Bookmarks") && message.contains("1.5") && message.contains("Alex Morgan"));
    }

    @Test
    public void deleteAllWipesTheDataButLib() throws Exception {
        // With no rows, the menu item only toasts and shows no confirmation.
        shadowOf(home()).clickMenuItem(R.id.DeleteAll);
        assertEquals("Nothing To Delete", toast());

        MainActivity home = homeWithTwoRows();
        // The app's data folder is the cache folder's parent. The lib folder made here must
        // survive while everything else in the data folder is removed.
        File data = home.getCacheDir().getParentFile();
        assertTrue(new File(data, "lib").mkdir());
        shadowOf(home).clickMenuItem(R.id.DeleteAll);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("All Bookmarks Deleted", toast());
        assertEquals(Arrays.asList("lib"), Arrays.asList(data.list()));
        assertEquals(home.getIntent(), started(home));
        assertEquals(0, home().listView.getCount());
    }

    @Test
    public void shareSendsTheAppNameAndShareLink() {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.Share);
        // The share text is the app name, an at-sign and the share link, on three lines.
        assertEquals("My Bookmarks App\n@\nhttps://apps.example/mybookmarks",
                chosen(started(home)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsViewsTheMoreAppsLink() {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.ma);
        Intent view = started(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/more", view.getDataString());
    }

    @Test
    public void feedbackMailsWithTheVersionInTheSubject() {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.fb);
        Intent mail = chosen(started(home));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("My Bookmarks App v1.5", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backAndUpLeaveTheApp() {
        MainActivity home = home();
        // Back and the Up arrow both finish the list screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        MainActivity again = home();
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }
}

/*
 * Drives the three editor screens through Robolectric: the plain add screen, the screen reached by
 * sharing text, and the edit screen. Each test checks what an editor writes to the shared store,
 * which toast it shows, which dialog it raises, and whether it goes back to the list screen. The
 * helpers open an editor, fill its two fields, read what it started, and check the way home. TODAY
 * is the day pattern that a freshly saved row is expected to carry in its third column.
 */
package talvofen.mybookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import com.google.android.gms.ads.BaseAdView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class EditorsTest extends Screens {

    /**
     * Formatted once, when the class loads, and compared with the date part of rows saved during
     * the tests.
     */
    static final String TODAY = new SimpleDateFormat("dd/MM/yy").format(new Date());

    static AddBookmark add() {
        return start(AddBookmark.class, null);
    }

    static AddToMyBookmarks share(String text) {
        // Builds the plain-text send intent that a share sheet delivers. A null text leaves the
        // share screen with an empty URL field, as a later test checks.
        return start(AddToMyBookmarks.class, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
    }

    /**
     * Name goes to the subject field and URL to the description field. Tests call this repeatedly
     * on one editor to step through the validation cases.
     */
    static void fill(Activity editor, String name, String url) {
        ((EditText) editor.findViewById(R.id.subject_edittext)).setText(name);
        ((EditText) editor.findViewById(R.id.description_edittext)).setText(url);
    }

    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /**
     * Takes the next started intent, so it fails if the editor launched nothing. The clear-top
     * flag means the list screen already in the stack is reused rather than stacked again.
     */
    static void assertBackHome(Activity editor) {
        Intent home = started(editor);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void fabOpensAddWhoseSaveAndMenuStoreTheRowWithTodaysDate() {
        MainActivity home = start(MainActivity.class, null);
        home.findViewById(R.id.fab).performClick();
        // Under Robolectric the FAB only queues an intent, so the test starts AddBookmark itself
        // from that intent.
        AddBookmark add = start(AddBookmark.class, started(home));
        fill(add, "Name", "https://n.example");
        add.findViewById(R.id.btn_update).performClick();
        assertEquals(Arrays.asList("Name|https://n.example|" + TODAY), rows());
        assertEquals("Saved", toast());
        assertBackHome(add);

        // The second path saves through the menu item with id ad. The URL is stored as typed, with
        // no scheme added.
        AddBookmark again = add();
        fill(again, "Other", "o.example");
        shadowOf(again).clickMenuItem(R.id.ad);
        assertEquals("Other|o.example|" + TODAY, rows().get(0));
    }

    @Test
    public void everyEditorSavesOnlyWithNameAndUrl() {
        store.insertBookmark("Kept", "k.example", "01/01/26");
        // EditBookmark reads its id extra as a string. Row 1 is the Kept row inserted above, and
        // share(null) gives a share screen with an empty URL.
        Activity[] editors = {add(), share(null), start(EditBookmark.class, new Intent().putExtra("id", "1"))};
        // The message depends on which field is empty: both, then the name, then the URL. None of
        // these saves or starts a screen, so the table ends with only the Kept row.
        for (Activity editor : editors) {
            fill(editor, "", "");
            shadowOf(editor).clickMenuItem(R.id.ad);
            assertEquals("Enter Name & URL", toast());
            fill(editor, "", "u.example");
            shadowOf(editor).clickMenuItem(R.id.ad);
            assertEquals("Enter Name", toast());
            fill(editor, "Name", "");
            shadowOf(editor).clickMenuItem(R.id.ad);
            assertEquals("Enter URL", toast());
            assertNull(started(editor));
        }
        assertEquals(Arrays.asList("Kept|k.example|01/01/26"), rows());
    }

    @Test
    public void leavingAnEmptyEditorClosesItElseAsksToSave() {
        // With both fields empty, back finishes the editor without a dialog.
        AddBookmark empty = add();
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        AddToMyBookmarks discarded = share("https://s.example");
        // android.R.id.home is the Up arrow. Once the URL holds shared text, leaving asks to save,
        // and declining saves nothing.
        shadowOf(discarded).clickMenuItem(android.R.id.home);
        assertEquals("Save ?", shadowOf(alert()).getMessage().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(discarded.isFinishing());
        assertEquals(0, rows().size());

        AddBookmark saved = add();
        fill(saved, "Name", "n.example");
        saved.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Name|n.example|" + TODAY), rows());
    }

    @Test
    public void deleteOnTheAddScreensRemovesBookmarkIdOnlyAfterYes() {
        AddBookmark add = add();
        add.findViewById(R.id.btn_delete).performClick();
        assertEquals("Nothing To Delete", toast());

        store.insertBookmark("One", "1.example", "01/01/26");
        store.insertBookmark("Two", "2.example", "01/01/26");
        AddToMyBookmarks shared = share("1.example");
        // Set directly, as though the screen had already saved row 1. Without an id, delete on the
        // add screen above only toasted.
        shared.bookmarkId = 1;
        shared.findViewById(R.id.btn_delete).performClick();
        // Declining keeps both rows. Confirming removes only row 1, toasts and goes home.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, rows().size());
        shared.findViewById(R.id.btn_delete).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Two|2.example|01/01/26"), rows());
        assertEquals("Deleted", toast());
        assertBackHome(shared);
    }

    @Test
    public void sharedTextFillsTheUrlAndSavesWithoutAds() {
        AddToMyBookmarks shared = share("https://s.example");
        assertEquals("https://s.example", text(shared, R.id.description_edittext));
        // The share screen hides its banner layout even while online.
        assertEquals(View.GONE, shared.bannerAdLayout.getVisibility());
        ((EditText) shared.findViewById(R.id.subject_edittext)).setText("Shared");
        shared.findViewById(R.id.btn_update).performClick();
        assertEquals(Arrays.asList("Shared|https://s.example|" + TODAY), rows());
        assertBackHome(shared);

        assertEquals("", text(share(null), R.id.description_edittext));
        // Without a send action, the share screen forwards to AddBookmark instead.
        AddToMyBookmarks launched = start(AddToMyBookmarks.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(AddBookmark.class.getName(), started(launched).getComponent().getClassName());
    }

    @Test
    public void editFillsFromTheRowAndUpdateKeepsItsDate() {
        store.insertBookmark("Old", "o.example", "05/05/25");
        MainActivity home = start(MainActivity.class, null);
        // Tapping the edit button in row 0's dialog queues an EditBookmark intent. Starting that
        // intent fills the fields from the row, including its stored date in the textview.
        MainActivityTest.tapAction(home, 0, R.id.dedit);
        EditBookmark edit = start(EditBookmark.class, started(home));
        assertEquals("Old", text(edit, R.id.subject_edittext));
        assertEquals("o.example", text(edit, R.id.description_edittext));
        assertEquals("05/05/25", text(edit, R.id.textview));
        fill(edit, "New", "n.example");
        // The update button saves the new name and URL but keeps the row's original date.
        edit.findViewById(R.id.btn_update).performClick();
        assertEquals(Arrays.asList("New|n.example|05/05/25"), rows());
        assertBackHome(edit);
    }

    @Test
    public void editSaveStampsTheTimeAndDeleteButtonDeletesAtOnce() {
        store.insertBookmark("Old", "o.example", "05/05/25");
        store.insertBookmark("Other", "x.example", "05/05/25");
        EditBookmark edit = start(EditBookmark.class, new Intent().putExtra("id", "1"));
        fill(edit, "New", "n.example");
        // The menu save instead replaces the date with today plus a time of day, so the check
        // matches digits rather than an exact value.
        shadowOf(edit).clickMenuItem(R.id.ad);
        // Index 1, because rows come newest first and the edited row, id 1, sits behind Other.
        String stamped = rows().get(1);
        assertTrue(stamped, stamped.matches("New\\|n\\.example\\|" + TODAY + " \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Saved", toast());
        assertBackHome(edit);

        // On the edit screen, delete removes row 1 at once, with no confirmation dialog.
        edit.findViewById(R.id.btn_delete).performClick();
        assertEquals(Arrays.asList("Other|x.example|05/05/25"), rows());
        assertBackHome(edit);
    }

    @Test
    public void adsShowABannerOnlineAndAnInterstitialAfterEachSave() {
        store.insertBookmark("Old", "o.example", "05/05/25");
        AddBookmark add = add();
        EditBookmark edit = start(EditBookmark.class, new Intent().putExtra("id", "1"));
        // Idling runs the posted ad setup. The banner container then holds one ad view carrying
        // MainActivity's banner unit id.
        idle();
        assertEquals(View.VISIBLE, add.bannerAdLayout.getVisibility());
        assertEquals(1, ((ViewGroup) add.findViewById(R.id.bannerad)).getChildCount());
        for (Activity editor : new Activity[]{add, edit}) {
            assertEquals(MainActivity.bannerAdId, ((BaseAdView) ((ViewGroup) editor.findViewById(R.id.bannerad)).getChildAt(0)).getAdUnitId());
        }
        assertEquals(MainActivity.interstitialAdId, add.interstitialAd.getAdUnitId());
        assertEquals(MainActivity.interstitialAdId, edit.interstitialAd.getAdUnitId());

        fill(add, "Name", "n.example");
        fill(edit, "New", "n.example");
        // Showing the interstitial on save clears the field at once. After further saves and an
        // idle pass, a new one is in place on both editors.
        add.saveBookmark();
        assertNull(add.interstitialAd);
        edit.saveBookmark();
        assertNull(edit.interstitialAd);

        add.saveBookmark();
        edit.saveBookmark();
        idle();
        assertNotNull(add.interstitialAd);
        assertNotNull(edit.interstitialAd);

        // When offline, newly opened editors hide their banner container. EditBookmark's container
        // is adContainer rather than bannerAdLayout.
        offline();
        assertEquals(View.GONE, add().bannerAdLayout.getVisibility());
        assertEquals(View.GONE, start(EditBookmark.class, new Intent().putExtra("id", "1")).adContainer.getVisibility());
    }
}

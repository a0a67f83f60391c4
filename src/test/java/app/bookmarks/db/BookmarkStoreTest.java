package app.bookmarks.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkStoreTest {

    BookmarkStore store;

    @Before
    public void threeRows() {
        store = new BookmarkStore(RuntimeEnvironment.getApplication()).open();
        store.insertBookmark("Docs", "https://docs.example", "01/01/26");
        store.insertBookmark("News", "https://news.example/docs", "02/01/26");
        store.insertBookmark("Mail", "https://mail.example", "03/01/26");
    }

    static String subjects(Cursor cursor) {
        StringBuilder subjects = new StringBuilder();
        for (boolean more = cursor.getCount() > 0; more; more = cursor.moveToNext()) {
            subjects.append(cursor.getString(1)).append(' ');
        }
        return subjects.toString().trim();
    }

    @Test
    public void searchMatchesSubjectOrDescriptionElseGivesNull() {
        assertEquals("Docs News", subjects(store.searchBookmarks("docs")));
        assertNull(store.searchBookmarks("nothing"));
    }

    @Test
    public void updateAndDeleteTouchOnlyTheGivenId() {
        store.updateBookmark(2, "Paper", "https://paper.example", "04/01/26");
        store.deleteBookmark(3);
        assertEquals("Paper Docs", subjects(store.getAllBookmarks()));
        Cursor updated = store.getAllBookmarks();
        assertEquals("https://paper.example 04/01/26", updated.getString(2) + " " + updated.getString(3));
    }
}

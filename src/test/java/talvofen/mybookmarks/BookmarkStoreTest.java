/*
 * Checks the database layer directly through the shared store. Three rows are inserted before each
 * test. Searching, updating and deleting are then checked with the rows helper, which lists rows
 * newest first.
 */
package talvofen.mybookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

public class BookmarkStoreTest extends Screens {

    @Before
    public void threeRows() {
        // Ids follow insert order, so these rows get 1, 2 and 3, and the update and delete below
        // rely on that.
        store.insertBookmark("Docs", "https://docs.example", "01/01/26");
        store.insertBookmark("News", "https://news.example/docs", "02/01/26");
        store.insertBookmark("Mail", "https://mail.example", "03/01/26");
    }

    @Test
    public void searchMatchesSubjectOrDescriptionElseGivesNull() {
        assertEquals(Arrays.asList("Docs|https://docs.example|01/01/26", "News|https://news.example/docs|02/01/26"),
                rows(store.searchBookmarks("docs")));
        assertNull(store.searchBookmarks("nothing"));
    }

    @Test
    public void updateAndDeleteTouchOnlyTheGivenId() {
        store.updateBookmark(2, "Paper", "https://paper.example", "04/01/26");
        store.deleteBookmark(3);
        assertEquals(Arrays.asList("Paper|https://paper.example|04/01/26", "Docs|https://docs.example|01/01/26"), rows());
    }
}

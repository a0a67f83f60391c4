/*
 * Wraps the bookmarks table in insert, update, delete, list and search calls. open() must run
 * first, since it creates the helper and the writable handle that every write and list call uses;
 * searchBookmarks instead asks the helper for a readable database. Each row holds a subject, a
 * description and a third text column, which the screens here fill with a name, a URL and a save
 * date.
 */
package app.bookmarks.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BookmarkStore {

    public SQLiteDatabase database;
    public BookmarkDbHelper dbHelper;
    public Context context;

    public BookmarkStore(Context context) {
        this.context = context;
    }

    public BookmarkStore open() {
        dbHelper = new BookmarkDbHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }


    public void insertBookmark(String subject, String description, String description1) {
        ContentValues values = new ContentValues();
        values.put(BookmarkDbHelper.COLUMN_SUBJECT, subject);
        values.put(BookmarkDbHelper.COLUMN_DESCRIPTION, description);
        values.put(BookmarkDbHelper.COLUMN_DESCRIPTION1, description1);
        database.insert(BookmarkDbHelper.TABLE_BOOKMARKS, null, values);
    }

    public void updateBookmark(long id, String subject, String description, String description1) {
        ContentValues values = new ContentValues();
        values.put(BookmarkDbHelper.COLUMN_SUBJECT, subject);
        values.put(BookmarkDbHelper.COLUMN_DESCRIPTION, description);
        values.put(BookmarkDbHelper.COLUMN_DESCRIPTION1, description1);
        // Rows are matched by their numeric id, and an id with no row changes nothing.
        database.update(BookmarkDbHelper.TABLE_BOOKMARKS, values, BookmarkDbHelper.COLUMN_ID + "=" + id, null);
    }

    public void deleteBookmark(long id) {
        database.delete(BookmarkDbHelper.TABLE_BOOKMARKS, BookmarkDbHelper.COLUMN_ID + "=" + id, null);
    }


    public Cursor getAllBookmarks() {
        String[] cols = new String[]{BookmarkDbHelper.COLUMN_ID, BookmarkDbHelper.COLUMN_SUBJECT,
                BookmarkDbHelper.COLUMN_DESCRIPTION, BookmarkDbHelper.COLUMN_DESCRIPTION1};
        // Sorted by _id descending, so the newest insert comes first. An empty table still returns
        // a cursor, just one with no first row to move to.
        Cursor mCursor = database.query(BookmarkDbHelper.TABLE_BOOKMARKS,
                cols, null
                , null, null, null, BookmarkDbHelper.COLUMN_ID + " DESC");
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    public Cursor searchBookmarks(String search) {

        // Both LIKE arguments wrap the text in %, so it matches anywhere in subject or
        // description. An empty search matches every row, and a % or _ typed by the user acts as a
        // wildcard. rowid gives the same value as _id because _id is an INTEGER PRIMARY KEY.
        Cursor mCursor = dbHelper.getReadableDatabase().rawQuery("SELECT " +
                " rowid as _id,subject,description,description1 " +
                "FROM MyBookmarks WHERE subject " +
                " LIKE  ? " + "OR description " +
                " LIKE  ?", new String[]{"%" + search + "%", "%" + search + "%"});
        // Callers get null both when no cursor comes back and when nothing matches, and an empty
        // cursor is closed before returning.
        if (mCursor == null) {
            return null;
        } else if (!mCursor.moveToFirst()) {
            mCursor.close();
            return null;
        }
        return mCursor;
    }
}

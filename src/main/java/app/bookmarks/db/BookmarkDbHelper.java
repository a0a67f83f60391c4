/*
 * Creates and versions the SQLite file that holds one bookmarks table, and exposes the table and
 * column names that BookmarkStore builds its queries from.
 */
package app.bookmarks.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BookmarkDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "MyBookmarks.DB";
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_BOOKMARKS = "MyBookmarks";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_SUBJECT = "subject";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_DESCRIPTION1 = "description1";


    public BookmarkDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements, so ids of deleted rows are never handed out again; subject is the
        // only column that rejects null.
        db.execSQL("create table MyBookmarks(_id INTEGER PRIMARY KEY AUTOINCREMENT, subject TEXT NOT NULL, description TEXT,description1 TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {

        // Any version change drops the table and recreates it empty, so stored bookmarks are
        // discarded rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS MyBookmarks");
        db.execSQL("create table MyBookmarks(_id INTEGER PRIMARY KEY AUTOINCREMENT, subject TEXT NOT NULL, description TEXT,description1 TEXT);");

    }
}

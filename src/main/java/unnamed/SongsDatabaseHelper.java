/*
 * Opens the SQLite database dbSongs.db at version 1, with one songs table of an integer key and
 * four text columns. Any version change, up or down, drops the table and recreates it empty,
 * losing stored rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SongsDatabaseHelper extends SQLiteOpenHelper {

    public SongsDatabaseHelper(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL( "CREATE TABLE songs(id INTEGER PRIMARY KEY,"
                + "name TEXT,"
                + "category TEXT,"
                + "favourite TEXT,"
                + "showName TEXT)");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       // Downgrades reuse the upgrade path, so they also wipe the table instead of failing.
       onUpgrade(db,oldVersion,newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL( "DROP TABLE IF EXISTS songs");
        onCreate(db);
    }

    public static final int DATABASE_VERSION=1;
    public static final String DATABASE_NAME = "dbSongs.db";
}

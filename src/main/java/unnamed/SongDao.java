/*
 * Stores songs in a SQLite "songs" table and reads them back by category, either as display names
 * or as expandable list items. Each public method opens the database through SongsDatabaseHelper
 * and closes it before returning, so no connection is held between calls. addDefaultSongs seeds
 * the table through insert, and both read methods share the column order in columns.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SongDao {

    /**
     * Built once per DAO from the constructor's context.
     */
    SongsDatabaseHelper dbHelper;
    Context context;
    /**
     * This order fixes the cursor indexes used below: index 1 is name and index 4 is showName.
     */
    String[] columns = {"id", "name", "category", "favourite", "showName"};

    public SongDao(Context context) {
        this.context = context;
        dbHelper = new SongsDatabaseHelper(context);
    }

    /**
     * Writes one row and returns the new row ID, or -1 if SQLite rejects the insert; the id column
     * is not set here.
     */
    public long insert(Song song) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", song.getName());
        cv.put("category", song.getCategory());
        cv.put("favourite", song.getFavourite());
        cv.put("showName", song.getShowName());
        long returnVal = db.insert("songs", null, cv);
        // The database is closed after every insert, so seeding the defaults opens and closes it
        // 35 times.
        db.close(); // Closing database connection
        return returnVal;
    }

    /**
     * Index 4 is showName in the columns array; the cursor must already be on a row.
     */
    String getShowName(Cursor cursor) {
        return cursor.getString(4);
    }

    /**
     * Returns the showName of every row in the given category, in query order; a category with no
     * rows gives an empty list, never null.
     */
    public ArrayList<String> getSongNamesByCategory(String category) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selection = "category= ?";

        // The category is bound as a query argument rather than being joined into the selection
        // string.
        String[] selectionArgs = {category};

        Cursor cursor = db.query("songs", columns, selection, selectionArgs, null, null, null);

        ArrayList<String> songNames = new ArrayList<String>();

        // moveToFirst is false on an empty result, so the else branch handles both a null cursor
        // and a category with no rows.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                songNames.add(getShowName(cursor));
            } while (cursor.moveToNext());
            cursor.close();

            // Closing database connection
            db.close();

            return songNames;

        } else {
            if (cursor != null) cursor.close();
            // Closing database connection
            db.close();
            return songNames;
        }
    }

    /**
     * Seeds 35 fixed rows by calling insert once for each; insert does not look for existing rows,
     * so a second call tries to add them all again.
     */
    public void addDefaultSongs() {
        insert(new Song("ringtone_1", "1", "0", "Ringtone 1"));
        insert(new Song("ringtone_2", "1", "0", "Ringtone 2"));
        insert(new Song("ringtone_3", "1", "0", "Ringtone 3"));
        insert(new Song("ringtone_4", "1", "0", "Ringtone 4"));
        insert(new Song("ringtone_5", "1", "0", "Ringtone 5"));
        insert(new Song("ringtone_6", "1", "0", "Ringtone 6"));
        insert(new Song("ringtone_7", "1", "0", "Ringtone 7"));
        insert(new Song("ringtone_8", "1", "0", "Ringtone 8"));
        insert(new Song("ringtone_9", "1", "0", "Ringtone 9"));
        insert(new Song("ringtone_10", "1", "0", "Ringtone 10"));
        insert(new Song("ringtone_11", "1", "0", "Ringtone 11"));
        insert(new Song("ringtone_12", "1", "0", "Ringtone 12"));
        insert(new Song("ringtone_13", "1", "0", "Ringtone 13"));
        insert(new Song("ringtone_14", "1", "0", "Ringtone 14"));
        insert(new Song("ringtone_15", "1", "0", "Ringtone 15"));
        insert(new Song("ringtone_16", "1", "0", "Ringtone 16"));
        insert(new Song("ringtone_17", "1", "0", "Ringtone 17"));
        insert(new Song("ringtone_18", "1", "0", "Ringtone 18"));
        insert(new Song("ringtone_19", "1", "0", "Ringtone 19"));
        insert(new Song("ringtone_20", "1", "0", "Ringtone 20"));
        insert(new Song("ringtone_21", "1", "0", "Ringtone 21"));
        insert(new Song("ringtone_22", "1", "0", "Ringtone 22"));
        insert(new Song("ringtone_23", "1", "0", "Ringtone 23"));
        insert(new Song("ringtone_24", "1", "0", "Ringtone 24"));
        insert(new Song("ringtone_25", "1", "0", "Ringtone 25"));
        insert(new Song("ringtone_26", "1", "0", "Ringtone 26"));
        insert(new Song("ringtone_27", "1", "0", "Ringtone 27"));
        insert(new Song("ringtone_28", "1", "0", "Ringtone 28"));
        insert(new Song("ringtone_29", "1", "0", "Ringtone 29"));
        insert(new Song("ringtone_30", "1", "0", "Ringtone 30"));
        insert(new Song("ringtone_31", "1", "0", "Ringtone 31"));
        insert(new Song("ringtone_32", "1", "0", "Ringtone 32"));
        insert(new Song("ringtone_33", "1", "0", "Ringtone 33"));
        insert(new Song("ringtone_34", "1", "0", "Ringtone 34"));
        insert(new Song("ringtone_35", "1", "0", "Ringtone 35"));
    }

    /**
     * Builds one parent item for each matching row, each with a single child that carries the same
     * display name and file name.
     */
    public ArrayList<ListItem> getListItemsByCategory(String category) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selection = "category= ?";

        String[] selectionArgs = {category};

        Cursor cursor = db.query("songs", columns, selection, selectionArgs, null, null, null);

        ArrayList<ListItem> listItemsList = new ArrayList<ListItem>();

        if (cursor != null && cursor.moveToFirst()) {
            do {

                String showName = cursor.getString(4);
                // The stored name plus ".mp3", so "ringtone_3" becomes "ringtone_3.mp3".
                String fileName = cursor.getString(1) + ".mp3";
                // type 0 is the parent row, type 1 its single child row
                ListItem listItem = new ListItem(0, showName, fileName);
                // A new children list is made for every parent, so no two items share one.
                listItem.children = new ArrayList<ListItem>();
                listItem.children.add(new ListItem(1, showName, fileName));
                listItemsList.add(listItem);


            } while (cursor.moveToNext());
            cursor.close();

            // Closing database connection
            db.close();

            return listItemsList;

        } else {
            // Both branches close the cursor and the database, so an empty category still releases
            // them.
            if (cursor != null) cursor.close();
            // Closing database connection
            db.close();
            return listItemsList;
        }
    }
}

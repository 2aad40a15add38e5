/*
 * Keeps media rows in memory, and each row's id is its index plus one. query and update pick rows
 * by the same matching, insert appends a copy, and getType and openFile find a row by the id at
 * the end of the uri. MainActivityTest registers it under the media authority and reads the rows
 * straight from its list.
 */
package com.iapp.deshbhakti.ringtones.Independence.Day;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: a media provider of the kind that Android had before version 10, which takes
 * the _data column that the app writes. It keeps the rows it is given, answers a query by _data
 * (or by the row id in the uri) and opens a row's file.
 */
public class LegacyMediaProvider extends ContentProvider {

    final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private boolean matches(int index, Uri uri, String[] selectionArgs) {
        String id = uri.getLastPathSegment();
        // A uri without a numeric last segment matches every row, e.g. .../media/2 matches only
        // index 1.
        boolean byId = id == null || !id.matches("\\d+") || Integer.parseInt(id) == index + 1;
        // Only the first selection argument is compared, against _data; the selection string
        // itself is ignored.
        return byId && (selectionArgs == null || selectionArgs[0].equals(rows.get(index).getAsString("_data")));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < rows.size(); i++) {
            if (matches(i, uri, selectionArgs)) {
                Object[] values = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // _id is worked out from the row's place, not stored.
                    values[c] = "_id".equals(projection[c]) ? Long.valueOf(i + 1) : rows.get(i).get(projection[c]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the values, so the caller's later changes do not reach the stored row.
        rows.add(new ContentValues(values));
        // The new row's id is the new size, so the first insert returns .../1.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (matches(i, uri, selectionArgs)) {
                // putAll merges, keeping the columns that the update does not name.
                rows.get(i).putAll(values);
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // An id outside 1..rows.size() throws IndexOutOfBoundsException.
        return rows.get((int) ContentUris.parseId(uri) - 1).getAsString("mime_type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(rows.get((int) ContentUris.parseId(uri) - 1).getAsString("_data"));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}

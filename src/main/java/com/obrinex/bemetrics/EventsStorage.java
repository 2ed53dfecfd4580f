/*
 * Stores event JSON in one SQLite table where each row carries a block id and many rows may share
 * one. Events are saved one at a time and later read or deleted a whole block at a time.
 * readBlocksIds lists the distinct block ids, read returns the data strings of the given blocks,
 * and delete removes their rows; both build an OR filter with one placeholder per id. Any schema
 * version change drops the table and recreates it empty.
 */
package com.obrinex.bemetrics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class EventsStorage extends SQLiteOpenHelper {

    static final String TAG = "bemetrics-es";

    private static final String DB_NAME = "BeMetrics.db";

    private static final int DB_VERSION = 1;
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";

    /**
     * _id is the integer primary key that readBlocksIds orders by; blockid and data are plain
     * text.
     */
    public static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + EventEntry.TABLE_NAME + " (" +
                    EventEntry._ID + " INTEGER PRIMARY KEY" + COMMA_SEP +
                    EventEntry.COLUMN_NAME_BLOCK_ID + TEXT_TYPE + COMMA_SEP +
                    EventEntry.COLUMN_NAME_EVENT_DATA + TEXT_TYPE +
                    " )";

    public static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + EventEntry.TABLE_NAME;


    public EventsStorage(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
    }

    /**
     * Discards every stored event instead of migrating; downgrades take the same path.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    public void save(String id, String json) {
        insert(id, json);
    }

    /**
     * The row id returned by insert is not used.
     */
    private void insert(String id, String json) {
        ContentValues values = new ContentValues();
        values.put(EventEntry.COLUMN_NAME_BLOCK_ID, id);
        values.put(EventEntry.COLUMN_NAME_EVENT_DATA, json);
        getWritableDatabase().insert(EventEntry.TABLE_NAME, null, values);
    }


    public List<String> read(List<String> ids) {

        String projection[] = {EventEntry.COLUMN_NAME_EVENT_DATA};
        String args[] = ids.toArray(new String[ids.size()]);
        // Kept in a one-element array so the lambdas below can extend it. The chain runs
        // synchronously on subscribe, so the filter is complete before the query. For three ids it
        // repeats twice, giving blockid=? OR blockid=? OR blockid=?, matching the three args.
        String selections[] = {EventEntry.COLUMN_NAME_BLOCK_ID + "=?"};

        // builds "blockid=? OR blockid=? ..." with one placeholder per id
        Observable.just(" OR " + EventEntry.COLUMN_NAME_BLOCK_ID + "=?")
                .filter(s -> ids.size() > 1)
                .map(s -> selections[0].concat(s))
                .doOnNext(s -> selections[0] = s)
                .repeat(ids.size() - 1)
                .toList()
                .map(strings -> selections[0])
                .subscribe(s -> Logger.d(TAG, s.toString()));

        // Returns the data of every row in any listed block; no ordering is requested.
        Cursor cursor = getReadableDatabase().query(EventEntry.TABLE_NAME,
                projection,
                selections[0],
                args,
                null,
                null,
                null);

        List<String> out = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    out.add(cursor.getString(cursor.getColumnIndex(EventEntry.COLUMN_NAME_EVENT_DATA)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return out;
    }

    public List<String> readBlocksIds() {
        String projection[] = {EventEntry.COLUMN_NAME_BLOCK_ID};
        // distinct=true collapses the rows of one block into a single id, ordered by _ID.
        Cursor cursor = getReadableDatabase().query(true,
                EventEntry.TABLE_NAME,
                projection,
                null,
                null,
                null,
                null,
                EventEntry._ID,
                null);
        List<String> ids = new LinkedList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ids.add(cursor.getString(cursor.getColumnIndex(EventEntry.COLUMN_NAME_BLOCK_ID)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return ids;
    }


    public void delete(List<String> ids) {
        // Built the same way as in read, so the placeholder count matches args.
        String selections[] = {EventEntry.COLUMN_NAME_BLOCK_ID + "=?"};
        String args[] = ids.toArray(new String[ids.size()]);
        // builds "blockid=? OR blockid=? ..." with one placeholder per id
        Observable.just(" OR " + EventEntry.COLUMN_NAME_BLOCK_ID + "=?")
                .filter(s -> ids.size() > 1)
                .map(s -> selections[0].concat(s))
                .doOnNext(s -> selections[0] = s)
                .repeat(ids.size() - 1)
                .toList()
                .map(strings -> selections[0])
                .subscribe(s -> Logger.d(TAG, s.toString()));

        getReadableDatabase().delete(EventEntry.TABLE_NAME, selections[0], args);
    }


    /**
     * _ID comes from BaseColumns; the other names define the events table and its two text
     * columns.
     */
    public static abstract class EventEntry implements BaseColumns {
        public static final String TABLE_NAME = "events";
        public static final String COLUMN_NAME_BLOCK_ID = "blockid";
        public static final String COLUMN_NAME_EVENT_DATA = "data";
    }
}

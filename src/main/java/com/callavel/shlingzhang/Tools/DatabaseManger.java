package com.callavel.shlingzhang.Tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * 数据库管理 over DBHelpter. The database is opened per call, so the manager can still be used
 * after close(). Values always go in as "?" arguments.
 */
public class DatabaseManger<T> {

    private final DBHelpter dbHelpter;

    public DatabaseManger(Context context) {
        dbHelpter = new DBHelpter(context);
    }

    /**
     * Number of rows of table matching where (e.g. "where read=? and userId=?", or "" for all).
     */
    public int getDataCounts(String table, String where, String[] args) {
        Cursor cursor = dbHelpter.getReadableDatabase().rawQuery("select count(*) from " + table + " " + where, args);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The caller reads and closes the cursor.
     */
    public Cursor queryData2Cursor(String sql, String[] args) {
        return dbHelpter.getReadableDatabase().rawQuery(sql, args);
    }

    /**
     * Runs an insert (or other statement) with its values as "?" arguments.
     */
    public void execSQL(String sql, Object[] args) {
        dbHelpter.getWritableDatabase().execSQL(sql, args);
    }

    /**
     * A null where updates every row.
     */
    public void updateData(String table, ContentValues values, String where, String[] args) {
        dbHelpter.getWritableDatabase().update(table, values, where, args);
    }

    public void close() {
        dbHelpter.close();
    }
}

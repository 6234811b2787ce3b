/*
 * Opens a local SQLite database through SQLiteOpenHelper. onCreate builds only the notification
 * table. Any version upgrade drops and rebuilds that table, so its stored rows are lost.
 */
package com.callavel.shlingzhang.Tools;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelpter extends SQLiteOpenHelper {

    public static final String TABLE_USER_INFO = "user_info";
    public static final String TABLE_TASK = "task"; //任务
    public static final String TABLE_ROUTE = "route"; //任务路线
    public static final String TABLE_NOTIFICATION_MESSAGE = "notification";

    private static final String DATABASE_NAME = "z_android_day14.db";
    /**
     * Raising this number makes Android call onUpgrade on the next open, which wipes the
     * notification table.
     */
    private static final int DATABASE_VERSION = 6;

    private static final String CREATE_USER_SQL = "CREATE TABLE " + TABLE_USER_INFO + " (_id Integer primary key autoincrement, sex text, username text, password text);";
    private static final String CREATE_TASK_SQL = "CREATE TABLE " + TABLE_TASK + " (_id Integer primary key autoincrement, task_name text, task_describe text, map_name text, create_id text, create_time datetime );";
    private static final String CREATE_ROUTE_SQL = "CREATE TABLE " + TABLE_ROUTE + " (_id Integer primary key autoincrement, name text, task_id text, type text);";

    /**
     * Each notification row holds a type, a data id, the raw JSON payload, a read flag and the
     * owner's user id, all stored as text.
     */
    private static final String CREATE_NOTIFICATION_MESSAGE_SQL = "CREATE TABLE " + TABLE_NOTIFICATION_MESSAGE + " (_id Integer primary key autoincrement, type text, dataId text, json text, read text, userId text);";
    /**
     * This package-private constructor fixes the file name and version, while the public
     * constructors let callers choose both.
     */
    DBHelpter(Context context) {
        this(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public DBHelpter(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DBHelpter(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_NOTIFICATION_MESSAGE_SQL);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //Android通过数据库版本号增删表
        if (newVersion > oldVersion) {
            // The table must be dropped first because the CREATE TABLE statement has no IF NOT
            // EXISTS and would fail on an existing table.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION_MESSAGE);
            onCreate(db);
        }
    }
}

/*
 * Holds a single SQLiteOpenHelper for the app database for the whole process. The helper is
 * created on the first getDatabase call and discarded by closeConnection, so the next access
 * reopens the file. init must run before the first access, because getDatabase builds the helper
 * from the stored context. The three methods lock on the singleton, so opening, closing and
 * re-initialising do not interleave.
 */
package com.jalrofen.bikewise.pro.base.common.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：每个实体一张表（主键 + JSON）
 * closeConnection() 之后的下一次访问会重新打开
 */
public class DaoManager {

    private static final String DB_NAME = "bikewise.db";
    private static final int DB_VERSION = 1;

    static final String TABLE_CAR_DEVICE = "CAR_DEVICE_BEAN";
    static final String TABLE_NO_TRACK = "NO_TRACK_BEAN";
    static final String TABLE_LOCAL_MODEL_CONF = "LOCAL_MODEL_CONF_BEAN";

    private static final DaoManager INSTANCE = new DaoManager();

    private Context context;
    private SQLiteOpenHelper helper;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        closeConnection();
        // The application context is stored instead of the caller's, so an activity passed in is
        // not held for the life of the process.
        this.context = context.getApplicationContext();
    }

    /**
     * 可写数据库，未打开或已关闭时打开
     */
    synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            helper = new OpenHelper(context);
        }
        // The first call creates the file and runs onCreate. Later calls return the database that
        // is already open.
        return helper.getWritableDatabase();
    }

    public synchronized void closeConnection() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_CAR_DEVICE + " (_id TEXT PRIMARY KEY NOT NULL, json TEXT)");
            // AUTOINCREMENT stops ids from being reused after deletes. These are the Long keys
            // that CommonDaoUtils writes back after an insert.
            db.execSQL("CREATE TABLE " + TABLE_NO_TRACK + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_LOCAL_MODEL_CONF + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

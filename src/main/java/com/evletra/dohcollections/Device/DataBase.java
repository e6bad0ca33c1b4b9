/*
 * Keeps the app's local SQLite store in two tables: a key/value table of app settings stored as
 * text, and a video table of ID, name, tag and path. Neither table declares a key or uniqueness,
 * so inserts never replace rows. Reads of the settings table return the first matching value, and
 * missing rows come back as "." placeholders that callers test for. Each method opens the database
 * through SQLiteOpenHelper, and the constructor opens it for writing at once, which runs onCreate
 * the first time.
 */
package com.evletra.dohcollections.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {
    /**
     * The file name is built from GeneralVariable.appID when this class is initialized, so each
     * app ID gets its own database file.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db";
    public static final String TableName_app = "appinfo";

    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";

    public static final String videoTableName_app = "videoInfo";

    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";

    public DataBase(Context context) {
        super(context, DataBase_Name, null, 1);
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "("
                + Key_Column_appinfo_table + " TEXT,"
                + Value_Column_appinfo_table + " TEXT" + ")";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "("
                + videoID_Column_videoTable_table + " INTEGER,"
                + videoName_Column_videoTable_table + " TEXT,"
                + videoTag_Column_videoTable_table + " TEXT,"
                + videoPath_Column_videoTable_table + " TEXT" + ")";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only if the version passed to the constructor rises above the stored one; both
        // tables are dropped and rebuilt, so every stored setting and video row is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    public String getValueFromAppInfoTable(String key) {

        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = new String[]{Value_Column_appinfo_table};
        String[] Value = new String[]{key};

        Cursor cursor =
                db.query(TableName_app, col, Key_Column_appinfo_table + "=?", Value, null,
                        null, null, null);
        // The cursor must sit on a row before getString(0). With duplicate keys only the first
        // row's value is returned, and a missing key gives ".", which DataBaseSystem uses to
        // detect a first run.
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            cursor.close();
            return ".";
        } else {
            String value = cursor.getString(0);
            cursor.close();
            return value;
        }
    }

    /**
     * Adds a new row even when the key already exists. True means only that no exception was
     * thrown.
     */
    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets the value of every row holding this key. When no row matches, nothing is written yet
     * true is still returned, so a key has to be inserted before it can be updated.
     */
    public boolean updateDataInAppTable(String key, String _value) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] oldValye = new String[]{key};
            db.update(TableName_app, contentValues,
                    Key_Column_appinfo_table + " =?", oldValye);

            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /*Video*/
    public videoInfo getValueFromVideoTable(int _position) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = new String[]{videoName_Column_videoTable_table, videoTag_Column_videoTable_table, videoPath_Column_videoTable_table};

        Cursor cursor =
                db.query(videoTableName_app, col, null, null,
                        null, null, videoID_Column_videoTable_table + " DESC", null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            cursor.close();
            // An empty table yields "." in all three fields rather than null.
            return new videoInfo(".", ".", ".");
        } else {
            // Rows are sorted by ID descending, so position 0 is the highest ID. With the 60
            // seeded rows, position 0 gives ID 59 and position 59 gives ID 0.
            cursor.moveToPosition(_position);
            videoInfo info = new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
            cursor.close();
            return info;
        }
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counts rows by running a one-column query over the whole video table and reading the
     * cursor's row count; no COUNT query is used.
     */
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = new String[]{videoName_Column_videoTable_table};

        Cursor cursor =
                db.query(videoTableName_app, col, null, null,
                        null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}

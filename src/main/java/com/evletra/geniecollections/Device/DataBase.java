/*
 * Keeps app data in SQLite in two tables: a text key/value table for settings and a video table of
 * ID, Name, Tag and path. Building the helper opens the database for writing, which creates both
 * tables the first time. Settings reads return "." when the key is absent, and DataBaseSystem
 * relies on that as its "not found" marker. Video rows are read by list position, where position
 * counts down from the highest ID. Insert and update methods catch exceptions and return false
 * only when one was thrown.
 */
package com.evletra.geniecollections.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//database system
public class DataBase extends SQLiteOpenHelper {
    /**
     * The file name comes from GeneralVariable.appID, so each app id gets its own database file.
     */
    public static final String DataBase_Name = GeneralVariable.appID+".db"; //database name
    public static final String TableName_app = "appinfo";                  //table name
    public static final String Key_Column_appinfo_table = "my_keys";       //key column
    public static final String Value_Column_appinfo_table = "my_values";   //value column
    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";

    public DataBase(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops both tables and the data in them.
        super(context, DataBase_Name, null, 1);     //create database and/or open database connection
        // Opening the database for writing here runs onCreate right away, so later reads never
        // find the tables missing.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //create app_table
        String CREATE_APP_TABLE = "CREATE TABLE "+ TableName_app +"("+ Key_Column_appinfo_table +" TEXT,"+
                Value_Column_appinfo_table +" TEXT)";
        // The key column has no unique constraint. Inserting an existing key adds a second row
        // rather than replacing the value.
        db.execSQL(CREATE_APP_TABLE);

        //create video_table
        String CREATE_Video_TABLE = "CREATE TABLE "+ videoTableName_app +"("+ videoID_Column_videoTable_table +" INTEGER,"+videoName_Column_videoTable_table +" TEXT,"+videoTag_Column_videoTable_table +" TEXT,"+
                videoPath_Column_videoTable_table+" TEXT)";
        // ID is declared INTEGER, so integer-like values are stored as numbers. This makes the
        // DESC ordering in getValueFromVideoTable numeric rather than alphabetical.
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //not called while the database version stays 1
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    //get data from app_table in database BY its key
   public String getValueFromAppInfoTable(String key) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {Value_Column_appinfo_table};
        String[] Value = {key};

        // The key is bound through the "?" placeholder, not pasted into the SQL text.
        Cursor cursor = db.query(TableName_app, col,
                            Key_Column_appinfo_table + "=?",
                            Value, null, null, null, null);
        cursor.moveToFirst();
       // No matching row gives ".". If duplicates exist, only the first row the query returns is
       // read.
       if (cursor.getCount() == 0) {
           cursor.close();
           return ".";
       } else {
           // Index 0 is the only column requested, the value column.
           String value = cursor.getString(0);
           cursor.close();
           return value;
       }
    }

    //insert key and its value to app_table
    public boolean insertRecordIntoAppInfoTable( String key, String _value) {
        boolean success = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);

            // The row id that insert returns is not checked. A true result only means no exception
            // was thrown.
            db.insert(TableName_app, null, contentValues);
            success = true;
        } catch (Exception ignored) {
        }
        return success;
    }

    //update a new value for a special key in app_table
    public boolean updateDataInAppTable(String key , String _value) {
        boolean success = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] oldValye={key};

            // Changes every row with this key. If no row has the key, nothing changes and true is
            // still returned, so the key must have been inserted first.
            db.update(TableName_app, contentValues, Key_Column_appinfo_table
                            + " =?",
                    oldValye);
            success = true;

        } catch (Exception e) {
        }
        return success;
    }
//----------------------------------------------video table code---------------------------------------------------------------------------------
    //get data from video_table in database BY its position in ID descending order
    public videoInfo getValueFromVideoTable(int _position) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The order of this array sets the getString indexes below: 0 is Name, 1 is Tag, 2 is
        // path.
        String[] col = {videoName_Column_videoTable_table, videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};

        // Rows are ordered by ID, highest first, so position 0 is the video with the largest ID.
        Cursor cursor = db.query(videoTableName_app, col,
                null,
                null, null, null, videoID_Column_videoTable_table+" DESC", null);
        cursor.moveToFirst();
        videoInfo _videoInfo;
        if (cursor.getCount() == 0) {
            // An empty table gives a videoInfo with "." in all three fields instead of null.
            _videoInfo = new videoInfo(".", ".", ".");
        } else {
            // With the 60 rows seeded at first launch (IDs 59 down to 0), position 59 lands on ID
            // 0. The caller's position must be below getCount.
            cursor.moveToPosition(_position);
            _videoInfo= new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }

    //insert video_info into video_table
    public boolean insertRecordIntoVideoTable( videoInfo _videoInfo) {
        boolean success = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);

            db.insert(videoTableName_app, null, contentValues);
            success = true;
        } catch (Exception ignored) {
        }
        return success;
    }

    // Get the count of video_table records
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] col = {videoName_Column_videoTable_table};

        Cursor cursor = db.query(videoTableName_app, col,
                null,
                null, null, null, null, null);
        // This counts the rows by reading them all.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}

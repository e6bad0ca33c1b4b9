/*
 * Stores app settings and a video list in a local SQLite database with two tables: appinfo holds
 * free-form key/value text pairs, and videoInfo holds rows of ID, Name, Tag and path. Opening the
 * helper in the constructor creates both tables on first use, and onUpgrade discards them when the
 * version rises. Readers return "." instead of null when nothing matches, so callers test for
 * absence by string comparison. Callers such as DataBaseSystem create an instance, make one or a
 * few calls, and close it.
 */
package com.evletra.toygeniecollection.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {
    /**
     * The file name is built from GeneralVariable.appID when the class loads, so a different appID
     * points to a different database file.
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

    public DataBase(Context context)
    {
        // Schema version 1; raising it runs onUpgrade, which deletes every stored setting and
        // video.
        super(context, DataBase_Name,null, 1);
        // Opening here makes onCreate run inside the constructor on first install, rather than at
        // the first query.
        this.getWritableDatabase();
    }
    @Override
    public void onCreate(SQLiteDatabase db)
    {

        // Neither table declares a key or unique constraint, so inserting the same key twice
        // leaves two rows; each setting stays single only because callers insert a key once and
        // change it later with update.
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "("
                + Key_Column_appinfo_table + " TEXT," + Value_Column_appinfo_table + " TEXT" + ")";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "("
                + videoID_Column_videoTable_table + " INTEGER,"
                + videoName_Column_videoTable_table + " TEXT,"
                + videoTag_Column_videoTable_table + " TEXT,"
                + videoPath_Column_videoTable_table + " TEXT" + ")";
        db.execSQL(CREATE_Video_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // There is no migration: both tables are dropped and recreated empty, and DataBaseSystem's
        // first-run branch then reseeds them because USER_ID reads back as ".".
        db.execSQL("DROP TABLE IF EXISTS "+ TableName_app);
        db.execSQL("DROP TABLE IF EXISTS "+ videoTableName_app);
        onCreate(db);
    }


/*    -----------------------App -------------------------------*/
    public String getValueFromAppInfoTable(String key)
    {
        String value;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {Value_Column_appinfo_table};
        String[] Value = {key};
        Cursor cursor = db.query(TableName_app,col,Key_Column_appinfo_table+"=?",Value,null,null,null,null);
        cursor.moveToFirst();
        // With no matching row the result is "."; with several rows for the key, the first row of
        // the cursor wins.
        if (cursor.getCount() == 0) value = ".";
        else value = cursor.getString(0);
        cursor.close();
        return value;
    }

    /**
     * success only means no exception was thrown; the row id that insert returns, which is -1 when
     * the insert fails, is not examined.
     */
    public boolean insertRecordIntoAppInfoTable(String key,String _value)
    { boolean success;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table,key);
            contentValues.put(Value_Column_appinfo_table,_value);
            db.insert(TableName_app,null,contentValues);
            success =true;
        }
        catch (Exception e)
        {success = false;}
        return success;
    }

    /**
     * Rewrites the value of every row with this key; when no row has it, nothing is written and
     * true is still returned, so the key must have been inserted first.
     */
    public boolean updateDataInAppTable(String key,String _value)
    {
        boolean success = true;
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] oldValye = {key};
            db.update(TableName_app, contentValues,
                    Key_Column_appinfo_table + " =?", oldValye);
        }catch (Exception e){success = false;}
        return success;
    }
/*    -----------------------Video Table-------------------------------*/
    public videoInfo getValueFromVideoTable(int _position)
    {
        videoInfo _videoInfo;
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table,
                videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app,col,null,null,null
                ,null,videoID_Column_videoTable_table+" DESC",null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0)
        {
            _videoInfo = new videoInfo(".",".",".");
        }
        else {
            cursor.moveToPosition(_position);
            _videoInfo = new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo)
    { boolean success;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table,_videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table,_videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table,_videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table,_videoInfo.path);
            db.insert(videoTableName_app,null,contentValues);
            success =true;
        }
        catch (Exception e)
        {success = false;}
        return success;
    }
    /**
     * Counts every row; this is the list size that ListViewAdapter gets through
     * DataBaseSystem.videoCount.
     */
    public int getVideoCountInDataBase()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col = {videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app,col,null,null,null,null,null,null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}

package com.evletra.slimecollections.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// Local storage for app settings and the video list ...
public class DataBase extends SQLiteOpenHelper
{

    // General Variables ...
    public static final String DataBase_Name=GeneralVariable.appID+".db";

    // app info table ...
    public static final String TableName_app = "appinfo";

    // Table columns ...
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";
    // Table columns ...

    // video table ...
    public static final String videoTableName_app = "videoInfo";

    // Table columns ...
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";
    // Table columns ...


    public DataBase(Context context)
    {
        // Schema version 1; raising it makes onUpgrade drop both tables and recreate them empty,
        // losing stored ids and videos.
        super(context,
                DataBase_Name,
                null,
                1);
        // Opening the database here forces onCreate to run on first use, so the tables exist
        // before any query.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Create Schema for table ...
        String CREATE_APP_TABLE="CREATE TABLE "+TableName_app+"("+Key_Column_appinfo_table+" TEXT"+","+Value_Column_appinfo_table+" TEXT"+")";
        db.execSQL(CREATE_APP_TABLE);

        // Create Schema for video table ...
        String CREATE_Video_TABLE="CREATE TABLE "+videoTableName_app+"("+videoID_Column_videoTable_table+" INTEGER"+","+videoName_Column_videoTable_table+" TEXT"+","+videoTag_Column_videoTable_table+" TEXT"+","+videoPath_Column_videoTable_table+" TEXT"+")";
        db.execSQL(CREATE_Video_TABLE);
    }

    /**
     * Any version change wipes all rows; nothing is migrated, and DataBaseSystem will reseed on
     * the next start because USER_ID reads as ".".
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DROP TABLE IF EXISTS "+TableName_app);
        db.execSQL("DROP TABLE IF EXISTS "+videoTableName_app);
        onCreate(db);
    }


    // get methods ...
    public String getValueFromAppInfoTable(String key)
    {
        // Get access to database ...
        SQLiteDatabase db=this.getReadableDatabase();
        // Specify fields to select ...
        String [] col={Value_Column_appinfo_table};
        // Key to look up ...
        String [] Value={key};
        // Cursor getCursor through query ...
        Cursor cursor=db.query(TableName_app,col,Key_Column_appinfo_table+"=?",Value,null,null,null,null);
        // Move to the first record ...
        cursor.moveToFirst();
        // no record for this key ...
        if(cursor.getCount()==0)
        {
            cursor.close();
            return ".";
        }
        // return value of the first record ...
        String value=cursor.getString(0);
        cursor.close();
        return value;
    }

    /**
     * The key column has no unique constraint, so calling this twice with one key stores two rows,
     * and lookups return whichever the query yields first.
     */
    public boolean insertRecordIntoAppInfoTable(String key,String _value)
    {
        try
        {
            // Get access to database ...
            SQLiteDatabase db=this.getWritableDatabase();
            // Get access to contentValues ...
            ContentValues contentValues=new ContentValues();
            // put key and value ...
            contentValues.put(Key_Column_appinfo_table,key);
            contentValues.put(Value_Column_appinfo_table,_value);
            // insert a copy of contentValue into table ...
            db.insert(TableName_app,
                    null,
                    contentValues);
        }
        catch (Exception ex){
            // Returns false only when an exception is thrown; an insert that fails inside SQLite
            // without throwing still returns true.
            return false;
        }

        // if u get here then everything is fine ...
        return true;
    }

    /**
     * Updates every row with this key; if the key was never inserted, no row changes and the
     * method still returns true.
     */
    public boolean updateDataInAppTable(String key,String _value)
    {
        try
        {
            // Get access to database ...
            SQLiteDatabase db=this.getWritableDatabase();
            // New value to store ...
            ContentValues v = new ContentValues();
            // Replace old Value With New Value ...
            v.put(Value_Column_appinfo_table, _value);
            // Specify wich key u wanna update data ...
            String [] oldValye={key};
            // Replace old Value With New Value for this key ...
            db.update(TableName_app, v, Key_Column_appinfo_table+" =?", oldValye);
        }
        catch (Exception ex){
            return false;
        }

        return true;
    }


    // get methods ...
    public videoInfo getValueFromVideoTable(int _position)
    {
        // Get access to database ...
        SQLiteDatabase db=this.getReadableDatabase();
        // Specify fields to select ...
        String [] col={videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Cursor getCursor through query, newest video first ...
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,videoID_Column_videoTable_table+" DESC",null);
        // Move to the first record ...
        cursor.moveToFirst();
        // no videos stored ...
        if(cursor.getCount()==0)
        {
            cursor.close();
            return new videoInfo(".",".",".");
        }
        // Position counts from the newest id down, so position 0 is the row with the highest ID; a
        // position past the end leaves the cursor invalid and the getString calls throw.
        cursor.moveToPosition(_position);
        // return the video at this position ...
        videoInfo info=new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        cursor.close();
        return info;
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo)
    {
        try
        {
            // Get access to database ...
            SQLiteDatabase db=this.getWritableDatabase();
            // Get access to contentValues ...
            ContentValues contentValues=new ContentValues();
            // put video fields ...
            contentValues.put(videoID_Column_videoTable_table,_videoInfo.id);
            // The id field goes into an INTEGER column, so numeric strings such as "59" sort
            // numerically under ID DESC.
            contentValues.put(videoName_Column_videoTable_table,_videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table,_videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table,_videoInfo.path);
            // insert a copy of contentValue into table ...
            db.insert(videoTableName_app,
                    null,
                    contentValues);
        }
        catch (Exception ex){
            return false;
        }

        // if u get here then everything is fine ...
        return true;
    }


    // get methods ...
    public int getVideoCountInDataBase()
    {
        // Get access to database ...
        SQLiteDatabase db=this.getReadableDatabase();
        // Specify fields to select ...
        String [] col={videoName_Column_videoTable_table};
        // Cursor getCursor through query ...
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,null,null);
        // number of stored videos ...
        int count=cursor.getCount();
        cursor.close();
        return count;
    }


}

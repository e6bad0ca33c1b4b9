/*
 * Stores app settings as key/value text rows, and video records, in a SQLite file named from
 * GeneralVariable.appID at schema version 1. The constructor opens the database at once, so
 * onCreate builds both tables on first use. The two record readers return "." placeholders instead
 * of null when nothing matches. The writers report only whether an exception was thrown.
 */
package com.evletra.dohsupergenie.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {
    public final static String DataBase_Name= GeneralVariable.appID+".db";

    public final static String TableName_app ="appinfo";
    /**
     * The key column has no unique constraint, so inserting the same key twice stores two rows;
     * DataBaseSystem checks USER_ID for "." before seeding.
     */
    public final static String Key_Column_appinfo_table="my_keys";
    public final static String Value_Column_appinfo_table="my_values";

    public final static String videoTableName_app ="videoInfo";
    /**
     * Declared INTEGER, so through SQLite type affinity, numeric text such as "59" is stored as a
     * number and sorts numerically.
     */
    public final static String videoID_Column_videoTable_table="ID";
    public final static String videoName_Column_videoTable_table="Name";
    public final static String videoTag_Column_videoTable_table="Tag";
    public final static String videoPath_Column_videoTable_table="path";


    public DataBase(Context context) {
        super(context, DataBase_Name, null, 1);
        // Opens the database now, which runs onCreate when the file does not exist yet.
        getWritableDatabase();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_APP_TABLE = "CREATE TABLE "+TableName_app+"("+ Key_Column_appinfo_table
                +" TEXT,"+ Value_Column_appinfo_table+" TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE "+videoTableName_app+"("+ videoID_Column_videoTable_table
                +" INTEGER,"+ videoName_Column_videoTable_table+" TEXT,"+ videoTag_Column_videoTable_table+" TEXT,"
                +videoPath_Column_videoTable_table +" TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version change drops both tables, with all settings and videos, and rebuilds them
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    public String getValueFromAppInfoTable(String key)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        String[] col={Value_Column_appinfo_table};
        String[] values={key};
        Cursor cursor=db.query(TableName_app,col,Key_Column_appinfo_table+"=?",values,null,null,null,null);
        cursor.moveToFirst();
        // Returns "." when no row has the key; with duplicate keys, the first row the cursor
        // yields wins.
        if(cursor.getCount()==0)
        {
            cursor.close();
            return ".";
        }
        String value=cursor.getString(0);
        cursor.close();
        return value;
    }
    public boolean insertRecordIntoAppInfoTable(String key,String value)
    {
        boolean status=false;
        try
        {
            SQLiteDatabase db= this.getWritableDatabase();
            ContentValues contentValues=new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table,value);
            db.insert(TableName_app,null,contentValues);
            // True means only that no exception was thrown during the insert.
            status=true;
        }
        catch (Exception ex)
        {
            status=false;
        }
        return status;
    }
    public boolean updateDataInAppTable(String key,String value)
    {
        boolean status=true;
        try
        {
            SQLiteDatabase db= this.getWritableDatabase();
            ContentValues  contentValues=new ContentValues();
            contentValues.put(Value_Column_appinfo_table,value);
            String[] oldValue={key};
            // Changes the value of every row with this key; a key with no row changes nothing and
            // still returns true.
            db.update(TableName_app,contentValues,Key_Column_appinfo_table+" =?",oldValue);
        }
        catch (Exception ex)
        {
            status=false;
        }
        return status;
    }

    public int getVideoCountInDataBase()
    {
        SQLiteDatabase db=this.getReadableDatabase();
        String[] col={videoName_Column_videoTable_table};
        // Counts all video rows by fetching one column and reading the cursor's row count.
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,null,null);
        int count=cursor.getCount();
        cursor.close();
        return count;
    }
    public videoInfo getValueFromVideoTable(int position)
    {
        SQLiteDatabase db=this.getReadableDatabase();
        String[] col={videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Rows come sorted by ID from highest to lowest; with 60 rows whose IDs are 59 down to 0,
        // position 0 gives ID 59 and position 59 gives ID 0.
        Cursor cursor=db.query(videoTableName_app,col,null,null,null,null,videoID_Column_videoTable_table+" DESC",null);
        cursor.moveToFirst();
        if(cursor.getCount()==0)
        {
            // An empty table yields a record of three "." strings instead of null.
            videoInfo info=new videoInfo(".",".",".");
            cursor.close();
            return info;
        }
        cursor.moveToPosition(position);
        // Values are read as Name, Tag, path, the order in which the columns were selected above.
        videoInfo info=new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        cursor.close();
        return info;
    }
    public boolean insertRecordIntoVideoTable(videoInfo info)
    {
        boolean status=false;
        try
        {
            SQLiteDatabase db= this.getWritableDatabase();
            ContentValues contentValues=new ContentValues();
            // The id written here is the key that getValueFromVideoTable sorts by when reading
            // rows back.
            contentValues.put(videoID_Column_videoTable_table, info.id);
            contentValues.put(videoName_Column_videoTable_table,info.name);
            contentValues.put(videoTag_Column_videoTable_table,info.tag);
            contentValues.put(videoPath_Column_videoTable_table,info.path);
            db.insert(videoTableName_app,null,contentValues);
            status=true;
        }
        catch (Exception ex)
        {
            status=false;
        }
        return status;
    }
}

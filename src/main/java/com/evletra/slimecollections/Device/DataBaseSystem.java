/*
 * Seeds and reads the app's local settings and video list through DataBase, and decides at startup
 * whether to ask the server for IDs and updates. setAppInfoToDataBase runs at start. When no
 * USER_ID row exists, it writes placeholder settings and a default video list. Otherwise it
 * compares stored date stamps with the device's current date and loads the stored IDs into
 * GeneralVariable. Every other method opens its own DataBase, does one read or write and closes it
 * again. The setters use update, so they only change keys that setAppInfoToDataBase has already
 * inserted.
 */
package com.evletra.slimecollections.Device;

import android.content.Context;

import com.evletra.slimecollections.Server.getInfoFromServer;

public class DataBaseSystem
{
    // this method use to set values into database ...
    public static void setAppInfoToDataBase(Context _context)
    {
        // Constructing DataBase opens it for writing, which creates both tables on first use, so
        // the lookup below works even on a fresh install.
        DataBase myDatabase=new DataBase(_context);

        // getValueFromAppInfoTable returns "." when the key has no row, so this branch runs only
        // when USER_ID was never inserted, such as the first start after the tables were created
        // or recreated by onUpgrade.
        if(myDatabase.getValueFromAppInfoTable("USER_ID").equals("."))
        {
            // "X" marks an ID not yet received from the server; the else branch tests for it on
            // later starts to decide whether to request it again.
            myDatabase.insertRecordIntoAppInfoTable("USER_ID","X");
            myDatabase.insertRecordIntoAppInfoTable("ADMOB_ID","X");

            // Date stamps start at "0" as a value no fetch has recorded yet; the else branch
            // compares them with the device date by exact string match.
            myDatabase.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            myDatabase.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            // Server requests are made only when HardWare reports a connection; while offline, the
            // "X" placeholders stay in the table and can be requested on a later start.
            if(HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // now will insert values of default videos ...
            videoInfo[] _videoInfo=new videoInfo[] {new videoInfo("59","11mfAF00qiY","Slime Collections 1","https://i.ytimg.com/vi/11mfAF00qiY/maxresdefault.jpg"),
                    new videoInfo( "58","ZPDTMKysBeA","Slime Collections 2","https://i.ytimg.com/vi/ZPDTMKysBeA/maxresdefault.jpg"),
                    new videoInfo( "57","dyI-q9_5kak","Slime Collections 3","https://i.ytimg.com/vi/dyI-q9_5kak/maxresdefault.jpg"),
                    new videoInfo( "56","3GXiN5agPMo","Slime Collections 4","https://i.ytimg.com/vi/3GXiN5agPMo/maxresdefault.jpg"),
                    new videoInfo( "55","8_KucbF9gaU","Slime Collections 5","https://i.ytimg.com/vi/8_KucbF9gaU/maxresdefault.jpg"),
                    new videoInfo( "54","NIH-ew83Bpg","Slime Collections 6","https://i.ytimg.com/vi/NIH-ew83Bpg/maxresdefault.jpg"),
                    new videoInfo( "53","h-cG-Qdyh68","Slime Collections 7","https://i.ytimg.com/vi/h-cG-Qdyh68/maxresdefault.jpg"),
                    new videoInfo( "52","aHWHc1ieBvU","Slime Collections 8","https://i.ytimg.com/vi/aHWHc1ieBvU/maxresdefault.jpg"),
                    new videoInfo( "51","CB4N1N7JbkY","Slime Collections 9","https://i.ytimg.com/vi/CB4N1N7JbkY/maxresdefault.jpg"),
                    new videoInfo( "50","zhFYTFloIXA","Slime Collections 10","https://i.ytimg.com/vi/zhFYTFloIXA/maxresdefault.jpg"),
                    new videoInfo( "49","m_GX473P-eU","Slime Collections 11","https://i.ytimg.com/vi/m_GX473P-eU/maxresdefault.jpg"),
                    new videoInfo( "48","x2GhuYq2mDs","Slime Collections 12","https://i.ytimg.com/vi/x2GhuYq2mDs/maxresdefault.jpg"),
                    new videoInfo("47","aBzP6cLxUr0","Slime Collections 13","https://i.ytimg.com/vi/aBzP6cLxUr0/maxresdefault.jpg"),
                    new videoInfo("46","Y_znmwqcYQ8","Slime Collections 14","https://i.ytimg.com/vi/Y_znmwqcYQ8/maxresdefault.jpg"),
                    new videoInfo("45","l1Liut8e7ec","Slime Collections 15","https://i.ytimg.com/vi/l1Liut8e7ec/maxresdefault.jpg"),
                    new videoInfo("44","xIt5Zj12Z2k","Slime Collections 16","https://i.ytimg.com/vi/xIt5Zj12Z2k/maxresdefault.jpg"),
                    new videoInfo("43","ObQwVnkA51E","Slime Collections 17","https://i.ytimg.com/vi/ObQwVnkA51E/maxresdefault.jpg"),
                    new videoInfo("42","_8-BooUA2x4","Slime Collections 18","https://i.ytimg.com/vi/_8-BooUA2x4/maxresdefault.jpg"),
                    new videoInfo("41","wmJMQzD0IBo","Slime Collections 19","https://i.ytimg.com/vi/wmJMQzD0IBo/maxresdefault.jpg"),
                    new videoInfo("40","M4XntOGYg7o","Slime Collections 20","https://i.ytimg.com/vi/M4XntOGYg7o/maxresdefault.jpg"),
                    new videoInfo("39","XzvkBT85DqQ","Slime Collections 21","https://i.ytimg.com/vi/XzvkBT85DqQ/maxresdefault.jpg"),
                    new videoInfo("38","tVljym1TrBU","Slime Collections 22","https://i.ytimg.com/vi/tVljym1TrBU/maxresdefault.jpg"),
                    new videoInfo("37","1ub0QPfPkkA","Slime Collections 23","https://i.ytimg.com/vi/1ub0QPfPkkA/maxresdefault.jpg"),
                    new videoInfo("36","kTmDtJmLcM4","Slime Collections 24","https://i.ytimg.com/vi/kTmDtJmLcM4/maxresdefault.jpg"),
                    new videoInfo("35","lR6qmhOs1z4","Slime Collections 25","https://i.ytimg.com/vi/lR6qmhOs1z4/maxresdefault.jpg"),
                    new videoInfo("34","rAEj7GSY3eI","Slime Collections 26","https://i.ytimg.com/vi/rAEj7GSY3eI/maxresdefault.jpg"),
                    new videoInfo("33","V1-Htg7Zzcc","Slime Collections 27","https://i.ytimg.com/vi/V1-Htg7Zzcc/maxresdefault.jpg"),
                    new videoInfo("32","nhIgpn7xDJk","Slime Collections 28","https://i.ytimg.com/vi/nhIgpn7xDJk/maxresdefault.jpg"),
                    new videoInfo("31","NWXPfpm1dB0","Slime Collections 29","https://i.ytimg.com/vi/NWXPfpm1dB0/maxresdefault.jpg"),
                    new videoInfo("30","1Vyod1-CeDw","Slime Collections 30","https://i.ytimg.com/vi/1Vyod1-CeDw/maxresdefault.jpg"),
                    new videoInfo("29","Vt9SX954GYQ","Slime Collections 31","https://i.ytimg.com/vi/Vt9SX954GYQ/maxresdefault.jpg"),
                    new videoInfo("28","a_a904RxSvE","Slime Collections 32","https://i.ytimg.com/vi/a_a904RxSvE/maxresdefault.jpg"),
                    new videoInfo("27","sOYO9gzzU08","Slime Collections 33","https://i.ytimg.com/vi/sOYO9gzzU08/maxresdefault.jpg"),
                    new videoInfo("26","mgOBTfKsfU0","Slime Collections 34","https://i.ytimg.com/vi/mgOBTfKsfU0/maxresdefault.jpg"),
                    new videoInfo("25","xnTBRss_YkI","Slime Collections 35","https://i.ytimg.com/vi/xnTBRss_YkI/maxresdefault.jpg"),
                    new videoInfo("24","B9OOCcf_RS8","Slime Collections 36","https://i.ytimg.com/vi/B9OOCcf_RS8/maxresdefault.jpg"),
                    new videoInfo("23","NmsPPFMQywU","Slime Collections 37","https://i.ytimg.com/vi/NmsPPFMQywU/maxresdefault.jpg"),
                    new videoInfo("22","YvBI3MmEFOQ","Slime Collections 38","https://i.ytimg.com/vi/YvBI3MmEFOQ/maxresdefault.jpg"),
                    new videoInfo("21","ILlOfXiyxZk","Slime Collections 39","https://i.ytimg.com/vi/ILlOfXiyxZk/maxresdefault.jpg"),
                    new videoInfo("20","jWf3ppFlP_4","Slime Collections 40","https://i.ytimg.com/vi/jWf3ppFlP_4/maxresdefault.jpg"),
                    new videoInfo("19","9Eo_PIEk__I","Slime Collections 41","https://i.ytimg.com/vi/9Eo_PIEk__I/maxresdefault.jpg"),
                    new videoInfo("18","SL5PWAsSoa0","Slime Collections 42","https://i.ytimg.com/vi/SL5PWAsSoa0/maxresdefault.jpg"),
                    new videoInfo("17","Iivjyzl1z3k","Slime Collections 43","https://i.ytimg.com/vi/Iivjyzl1z3k/maxresdefault.jpg"),
                    new videoInfo("16","LliokNRG3S8","Slime Collections 44","https://i.ytimg.com/vi/LliokNRG3S8/maxresdefault.jpg"),
                    new videoInfo("15","amI9hLYA-rA","Slime Collections 45","https://i.ytimg.com/vi/amI9hLYA-rA/maxresdefault.jpg"),
                    new videoInfo("14","MleDdWlpwGI","Slime Collections 46","https://i.ytimg.com/vi/MleDdWlpwGI/maxresdefault.jpg"),
                    new videoInfo("13","smNYlwWRYxY","Slime Collections 47","https://i.ytimg.com/vi/smNYlwWRYxY/maxresdefault.jpg"),
                    new videoInfo("12","I2-jJFuxIRM","Slime Collections 48","https://i.ytimg.com/vi/I2-jJFuxIRM/maxresdefault.jpg"),
                    new videoInfo("11","AIRxfFGfX8g","Slime Collections 49","https://i.ytimg.com/vi/AIRxfFGfX8g/maxresdefault.jpg"),
                    new videoInfo("10","bA4O0OQgb7k","Slime Collections 50","https://i.ytimg.com/vi/bA4O0OQgb7k/maxresdefault.jpg"),
                    new videoInfo("9","lXikQWQOwqo","Slime Collections 51","https://i.ytimg.com/vi/lXikQWQOwqo/maxresdefault.jpg"),
                    new videoInfo("8","LzV1z05L4FU","Slime Collections 52","https://i.ytimg.com/vi/LzV1z05L4FU/maxresdefault.jpg"),
                    new videoInfo("7","GQer3EZYmFs","Slime Collections 53","https://i.ytimg.com/vi/GQer3EZYmFs/maxresdefault.jpg"),
                    new videoInfo("6","MqQB-glHFPY","Slime Collections 54","https://i.ytimg.com/vi/MqQB-glHFPY/maxresdefault.jpg"),
                    new videoInfo("5","Y6OPo9Cfus0","Slime Collections 55","https://i.ytimg.com/vi/Y6OPo9Cfus0/maxresdefault.jpg"),
                    new videoInfo("4","0davUgXVK8E","Slime Collections 56","https://i.ytimg.com/vi/0davUgXVK8E/maxresdefault.jpg"),
                    new videoInfo("3","_vJln7VFU_s","Slime Collections 57","https://i.ytimg.com/vi/_vJln7VFU_s/maxresdefault.jpg"),
                    new videoInfo("2","SthRCwk7gVY","Slime Collections 58","https://i.ytimg.com/vi/SthRCwk7gVY/maxresdefault.jpg"),
                    new videoInfo("1","7dYsJ6FmYE0","Slime Collections 59","https://i.ytimg.com/vi/7dYsJ6FmYE0/maxresdefault.jpg"),
                    new videoInfo("0","qLvvqczUOsc","Slime Collections 60","https://i.ytimg.com/vi/qLvvqczUOsc/maxresdefault.jpg")};

            // insert videos to database ...
            for (int i = 0; i < _videoInfo.length; i++)
                myDatabase.insertRecordIntoVideoTable(_videoInfo[i]);

            // This branch never copies the stored IDs into GeneralVariable, so during this run
            // they keep whatever those static fields hold. The video list is read back ordered by
            // ID, highest first, not in the order inserted above, so a row's place depends only on
            // its ID.
            myDatabase.close();
        }
        else
        {
            // check if is there any update in app ...
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                // The video update check runs only online, and asks the server only when the
                // stored LastUpdateOfVideos differs from the device's current date. If
                // setLastUpdateOfVideos saves the current date after a fetch, later starts on that
                // same date skip the request.
                String lastDateRecord=getLastUpdateOfVideos(_context);

                // Equality is exact string comparison, so a value saved with setLastUpdateOfVideos
                // must use the same format that getCurrentDateFromDevice returns, or every start
                // will request an update.
                String currentDate=HardWare.getCurrentDateFromDevice(_context);

                if(!lastDateRecord.equals(currentDate))
                    getInfoFromServer.getUpdateFromServer(_context);
            }

            // Only this branch loads the stored IDs into the shared static fields that the rest of
            // the app reads.
            GeneralVariable.userID=myDatabase.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID=myDatabase.getValueFromAppInfoTable("ADMOB_ID");

            // The user ID is requested on every online start for as long as it is still "X", with
            // no date limit.
            if(GeneralVariable.userID.equals("X"))
                if (HardWare.isDeviceConnectedToInternet(_context))
                    getInfoFromServer.getUserIDFromServer(_context);

            // The AdMob ID, by contrast, is requested only when LastUpdateOfAdmob differs from the
            // device date. Starts on the same date therefore skip it once that date has been saved
            // with setLastUpdateOfAdmob.
            if(GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
            {
                String lastDateRecord=getLastUpdateOfAdmob(_context);
                String currentDateRecord= HardWare.getCurrentDateFromDevice(_context);

                if(!lastDateRecord.equals(currentDateRecord))
                    getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // Closes the helper opened at the top; getLastUpdateOfVideos and getLastUpdateOfAdmob
            // open and close their own instances meanwhile.
            myDatabase.close();
        }
    }

    /**
     * Counts the rows in the video table. ListViewAdapter uses this as the list length, so a query
     * runs each time the list asks for its size.
     */
    public static int videoCount(Context _context)
    {
        DataBase data=new DataBase(_context);
        int count=data.getVideoCountInDataBase();
        data.close();

        return count;
    }

    /**
     * Appends one row. Because the list is read ordered by ID, highest first, a row whose ID is
     * larger than all others appears at position 0.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo)
    {
        DataBase data=new DataBase(_context);
        data.insertRecordIntoVideoTable(_videoInfo);
        data.close();
    }

    /**
     * Returns the video at a position in ID-descending order, or a videoInfo filled with "." when
     * the table is empty. The position should stay below videoCount.
     */
    public static videoInfo video(Context _context,int _position)
    {
        DataBase data=new DataBase(_context);
        videoInfo _videoInfo=data.getValueFromVideoTable(_position);
        data.close();

        return _videoInfo;
    }

    /**
     * Returns the stored date string: the seeded "0" until a setter replaces it, or "." if the row
     * was never inserted.
     */
    public static String getLastUpdateOfVideos(Context context)
    {
        DataBase data=new DataBase(context);
        String date=data.getValueFromAppInfoTable("LastUpdateOfVideos");
        data.close();

        return date;
    }
    /**
     * Same lookup as getLastUpdateOfVideos, for the LastUpdateOfAdmob key.
     */
    public static String getLastUpdateOfAdmob(Context context)
    {
        DataBase data=new DataBase(context);
        String date=data.getValueFromAppInfoTable("LastUpdateOfAdmob");
        data.close();

        return date;
    }

    /**
     * Uses update, not insert, so it has no effect unless setAppInfoToDataBase has already created
     * the LastUpdateOfVideos row.
     */
    public static void setLastUpdateOfVideos(Context context,String value)
    {
        DataBase data=new DataBase(context);
        // save date of last videos update ...
        data.updateDataInAppTable("LastUpdateOfVideos", value);
        data.close();
    }
    /**
     * Same rule as setLastUpdateOfVideos: the LastUpdateOfAdmob row must already exist.
     */
    public static void setLastUpdateOfAdmob(Context context,String value)
    {
        DataBase data=new DataBase(context);
        // save date of last admob update ...
        data.updateDataInAppTable("LastUpdateOfAdmob", value);
        data.close();
    }


    /**
     * Overwrites the value of an existing key such as USER_ID or ADMOB_ID. Like the setters above,
     * it changes nothing when the key has no row.
     */
    public static void updateAppInfo(Context _context,String key,String value)
    {
        DataBase data=new DataBase(_context);
        data.updateDataInAppTable(key,value);
        data.close();
    }


}

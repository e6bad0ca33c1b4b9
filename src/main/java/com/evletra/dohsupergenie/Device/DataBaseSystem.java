/*
 * Runs the app's start-up data flow on top of DataBase. On the first launch it seeds the settings
 * keys and sixty fixed video records. On later launches it loads the stored user and ad IDs into
 * GeneralVariable, and when the device is online it calls getInfoFromServer for IDs still at "X"
 * and for data whose stored date differs from the device date. Each static helper opens a new
 * DataBase, makes one call and closes it, so no connection is held between calls. The date setters
 * and updateAppInfo only update existing keys, so they rely on the seeding done here.
 */
package com.evletra.dohsupergenie.Device;

import android.content.Context;

import com.evletra.dohsupergenie.Server.getInfoFromServer;

public class DataBaseSystem
{

    /**
     * Admob reads GeneralVariable.admobID, and only the later-launch branch here copies the stored
     * ID into it. On that branch, when online, the videos are refreshed first: LastUpdateOfVideos
     * is compared as a plain string with the device's current date, and getUpdateFromServer is
     * called when they differ.
     */
    public static void setAppInfoToDataBase(Context context)
    {
        DataBase db=new DataBase(context);
        // A missing USER_ID row, seen as "." from the lookup, marks the first launch; every later
        // launch finds the row seeded below, even if its value is still "X".
        if(db.getValueFromAppInfoTable("USER_ID").equals("."))
        {
            ///first time to load info
            db.insertRecordIntoAppInfoTable("USER_ID","X");
            // ADMOB_ID starts as "X", the value that Admob and the later-launch branch read as no
            // ID yet.
            db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            // Both date keys must exist as rows, because setLastUpdateOfVideos and
            // setLastUpdateOfAdmob only update and never insert.
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");
            // When offline, the server calls are skipped and the "X" placeholders stay until a
            // later online launch retries them in the other branch.
            if(HardWare.isDeviceConnectedToInternet(context))
            {
                // This branch never copies the stored IDs into GeneralVariable, so on the first
                // launch they hold the defaults or whatever these server calls set.
                getInfoFromServer.getUserIDFromServer(context);
                getInfoFromServer.getAdmobIDFromServer(context);
            }

            // Sixty built-in records; the first constructor argument counts down from "59" to "0"
            // across the list.
            videoInfo[] videos= {new videoInfo("59","JZbunTyOLzs"
                    ,"Doh SuperGenie 1","https://i.ytimg.com/vi/JZbunTyOLzs/maxresdefault.jpg")
                    ,new videoInfo("58","b82ZWmVVn1k","Doh SuperGenie 2"
                    ,"https://i.ytimg.com/vi/b82ZWmVVn1k/maxresdefault.jpg")
                    ,new videoInfo("57","BwitLri8MZI","Doh SuperGenie 3"
                    ,"https://i.ytimg.com/vi/BwitLri8MZI/maxresdefault.jpg")
                    ,new videoInfo("56","p7BLkShBTO4","Doh SuperGenie 4"
                    ,"https://i.ytimg.com/vi/p7BLkShBTO4/maxresdefault.jpg")
                    ,new videoInfo("55","syRLlk8gU7A","Doh SuperGenie 5"
                    ,"https://i.ytimg.com/vi/syRLlk8gU7A/maxresdefault.jpg")
                    ,new videoInfo("54","lPC1YUcOUak","Doh SuperGenie 6"
                    ,"https://i.ytimg.com/vi/lPC1YUcOUak/maxresdefault.jpg")
                    ,new videoInfo("53","pdhhQAlCbvs","Doh SuperGenie 7"
                    ,"https://i.ytimg.com/vi/pdhhQAlCbvs/maxresdefault.jpg")
                    ,new videoInfo("52","ARmeYGtoJig","Doh SuperGenie 8"
                    ,"https://i.ytimg.com/vi/ARmeYGtoJig/maxresdefault.jpg")
                    ,new videoInfo("51","at_J8RJ434E","Doh SuperGenie 9"
                    ,"https://i.ytimg.com/vi/at_J8RJ434E/maxresdefault.jpg")
                    ,new videoInfo("50","5kISyAUSuVk","Doh SuperGenie 10"
                    ,"https://i.ytimg.com/vi/5kISyAUSuVk/maxresdefault.jpg")
                    ,new videoInfo("49","UIAt4c3Clws","Doh SuperGenie 11"
                    ,"https://i.ytimg.com/vi/UIAt4c3Clws/maxresdefault.jpg")
                    ,new videoInfo("48","kvHgvEdgYHk","Doh SuperGenie 12"
                    ,"https://i.ytimg.com/vi/kvHgvEdgYHk/maxresdefault.jpg")
                    ,new videoInfo("47","VSCJmcNipqw","Doh SuperGenie 13"
                    ,"https://i.ytimg.com/vi/VSCJmcNipqw/maxresdefault.jpg")
                    ,new videoInfo("46","m4p-KVFfXlk","Doh SuperGenie 14"
                    ,"https://i.ytimg.com/vi/m4p-KVFfXlk/maxresdefault.jpg")
                    ,new videoInfo("45","dORgSEAywTI","Doh SuperGenie 15"
                    ,"https://i.ytimg.com/vi/dORgSEAywTI/maxresdefault.jpg")
                    ,new videoInfo("44","6od4dtSBCJ0","Doh SuperGenie 16"
                    ,"https://i.ytimg.com/vi/6od4dtSBCJ0/maxresdefault.jpg")
                    ,new videoInfo("43","3-_sa1BruMY","Doh SuperGenie 17"
                    ,"https://i.ytimg.com/vi/3-_sa1BruMY/maxresdefault.jpg")
                    ,new videoInfo("42","Dp6KLGvV198","Doh SuperGenie 18"
                    ,"https://i.ytimg.com/vi/Dp6KLGvV198/maxresdefault.jpg")
                    ,new videoInfo("41","49xzhqaYs3I","Doh SuperGenie 19"
                    ,"https://i.ytimg.com/vi/49xzhqaYs3I/maxresdefault.jpg")
                    ,new videoInfo("40","zKP6U6XDCc8","Doh SuperGenie 20"
                    ,"https://i.ytimg.com/vi/zKP6U6XDCc8/maxresdefault.jpg")
                    ,new videoInfo("39","JhyygZJqTcM","Doh SuperGenie 21"
                    ,"https://i.ytimg.com/vi/JhyygZJqTcM/maxresdefault.jpg")
                    ,new videoInfo("38","4BiZXUbtIoQ","Doh SuperGenie 22"
                    ,"https://i.ytimg.com/vi/4BiZXUbtIoQ/maxresdefault.jpg")
                    ,new videoInfo("37","zqbfyDTm_vM","Doh SuperGenie 23"
                    ,"https://i.ytimg.com/vi/zqbfyDTm_vM/maxresdefault.jpg")
                    ,new videoInfo("36","81wKVMIPmZY","Doh SuperGenie 24"
                    ,"https://i.ytimg.com/vi/81wKVMIPmZY/maxresdefault.jpg")
                    ,new videoInfo("35","1neosOODIJA","Doh SuperGenie 25"
                    ,"https://i.ytimg.com/vi/1neosOODIJA/maxresdefault.jpg")
                    ,new videoInfo("34","UneAmz38CQU","Doh SuperGenie 26"
                    ,"https://i.ytimg.com/vi/UneAmz38CQU/maxresdefault.jpg")
                    ,new videoInfo("33","zRi18kaDX-0","Doh SuperGenie 27"
                    ,"https://i.ytimg.com/vi/zRi18kaDX-0/maxresdefault.jpg")
                    ,new videoInfo("32","Mz6Rh2P7iRE","Doh SuperGenie 28"
                    ,"https://i.ytimg.com/vi/Mz6Rh2P7iRE/maxresdefault.jpg")
                    ,new videoInfo("31","0Ej3-ndyL8k","Doh SuperGenie 29"
                    ,"https://i.ytimg.com/vi/0Ej3-ndyL8k/maxresdefault.jpg")
                    ,new videoInfo("30","UaxR7Z2T-qw","Doh SuperGenie 30"
                    ,"https://i.ytimg.com/vi/UaxR7Z2T-qw/maxresdefault.jpg")
                    ,new videoInfo("29","wjPn-LxOfMs","Doh SuperGenie 31"
                    ,"https://i.ytimg.com/vi/wjPn-LxOfMs/maxresdefault.jpg")
                    ,new videoInfo("28","tMY9wZkOr9k","Doh SuperGenie 32"
                    ,"https://i.ytimg.com/vi/tMY9wZkOr9k/maxresdefault.jpg")
                    ,new videoInfo("27","n7RF5_7fu7Y","Doh SuperGenie 33"
                    ,"https://i.ytimg.com/vi/n7RF5_7fu7Y/maxresdefault.jpg")
                    ,new videoInfo("26","ay7-Q_VOtEU","Doh SuperGenie 34"
                    ,"https://i.ytimg.com/vi/ay7-Q_VOtEU/maxresdefault.jpg")
                    ,new videoInfo("25","0tDinRsxMM0","Doh SuperGenie 35"
                    ,"https://i.ytimg.com/vi/0tDinRsxMM0/maxresdefault.jpg")
                    ,new videoInfo("24","uP8nwvamim0","Doh SuperGenie 36"
                    ,"https://i.ytimg.com/vi/uP8nwvamim0/maxresdefault.jpg")
                    ,new videoInfo("23","-MgW3aI2bew","Doh SuperGenie 37"
                    ,"https://i.ytimg.com/vi/-MgW3aI2bew/maxresdefault.jpg")
                    ,new videoInfo("22","D7wWDvxPmwk","Doh SuperGenie 38"
                    ,"https://i.ytimg.com/vi/D7wWDvxPmwk/maxresdefault.jpg")
                    ,new videoInfo("21","4UFVXxXEaAc","Doh SuperGenie 39"
                    ,"https://i.ytimg.com/vi/4UFVXxXEaAc/maxresdefault.jpg")
                    ,new videoInfo("20","DJxihdmsqSw","Doh SuperGenie 40"
                    ,"https://i.ytimg.com/vi/DJxihdmsqSw/maxresdefault.jpg")
                    ,new videoInfo("19","QcRZ2Nd2I5M","Doh SuperGenie 41"
                    ,"https://i.ytimg.com/vi/QcRZ2Nd2I5M/maxresdefault.jpg")
                    ,new videoInfo("18","UaKGsCBKynA","Doh SuperGenie 42"
                    ,"https://i.ytimg.com/vi/UaKGsCBKynA/maxresdefault.jpg")
                    ,new videoInfo("17","K8dFYkRX5Mc","Doh SuperGenie 43"
                    ,"https://i.ytimg.com/vi/K8dFYkRX5Mc/maxresdefault.jpg")
                    ,new videoInfo("16","Lm7HC3LmzKk","Doh SuperGenie 44"
                    ,"https://i.ytimg.com/vi/Lm7HC3LmzKk/maxresdefault.jpg")
                    ,new videoInfo("15","lffgAxDKa_Q","Doh SuperGenie 45"
                    ,"https://i.ytimg.com/vi/lffgAxDKa_Q/maxresdefault.jpg")
                    ,new videoInfo("14","e9_K9JpSM1k","Doh SuperGenie 46"
                    ,"https://i.ytimg.com/vi/e9_K9JpSM1k/maxresdefault.jpg")
                    ,new videoInfo("13","ReYBBHIQtd8","Doh SuperGenie 47"
                    ,"https://i.ytimg.com/vi/ReYBBHIQtd8/maxresdefault.jpg")
                    ,new videoInfo("12","J2MIzbVojEM","Doh SuperGenie 48"
                    ,"https://i.ytimg.com/vi/J2MIzbVojEM/maxresdefault.jpg")
                    ,new videoInfo("11","EMJIhh9aXew","Doh SuperGenie 49"
                    ,"https://i.ytimg.com/vi/EMJIhh9aXew/maxresdefault.jpg")
                    ,new videoInfo("10","wz7yzxds0S0","Doh SuperGenie 50"
                    ,"https://i.ytimg.com/vi/wz7yzxds0S0/maxresdefault.jpg")
                    ,new videoInfo("9","V_z9Hm5flUw","Doh SuperGenie 51"
                    ,"https://i.ytimg.com/vi/V_z9Hm5flUw/maxresdefault.jpg")
                    ,new videoInfo("8","K5Rn04Glin4","Doh SuperGenie 52"
                    ,"https://i.ytimg.com/vi/K5Rn04Glin4/maxresdefault.jpg")
                    ,new videoInfo("7","1neosOODIJA","Doh SuperGenie 53"
                    ,"https://i.ytimg.com/vi/1neosOODIJA/maxresdefault.jpg")
                    ,new videoInfo("6","0oUjxJHyODY","Doh SuperGenie 54"
                    ,"https://i.ytimg.com/vi/0oUjxJHyODY/maxresdefault.jpg")
                    ,new videoInfo("5","3cLEqyZyfv0","Doh SuperGenie 55"
                    ,"https://i.ytimg.com/vi/3cLEqyZyfv0/maxresdefault.jpg")
                    ,new videoInfo("4","Te7B2BXJGVs","Doh SuperGenie 56"
                    ,"https://i.ytimg.com/vi/Te7B2BXJGVs/maxresdefault.jpg")
                    ,new videoInfo("3","FI1D1vaZUq8","Doh SuperGenie 57"
                    ,"https://i.ytimg.com/vi/FI1D1vaZUq8/maxresdefault.jpg")
                    ,new videoInfo("2","CLLxXUkJB04","Doh SuperGenie 58"
                    ,"https://i.ytimg.com/vi/CLLxXUkJB04/maxresdefault.jpg")
                    ,new videoInfo("1","MaMSE704oqE","Doh SuperGenie 59"
                    ,"https://i.ytimg.com/vi/MaMSE704oqE/maxresdefault.jpg")
                    ,new videoInfo("0","61L3-0p6RxE","Doh SuperGenie 60"
                    ,"https://i.ytimg.com/vi/61L3-0p6RxE/maxresdefault.jpg")
            };

            // A row whose insert throws is left out, and the loop goes on with the next one.
            for(int i=0;i<videos.length;i++)
            {
                db.insertRecordIntoVideoTable(videos[i]);
            }
            // Both branches close this helper before returning; the helpers called in between open
            // and close their own.
            db.close();
        }
        else
        {
            ///not first time

            if (HardWare.isDeviceConnectedToInternet(context))
            {
                ////check last update of videos
                if (!getLastUpdateOfVideos(context).equals(HardWare.getCurrentDateFromDevice(context)))
                {
                    ///update videos
                    getInfoFromServer.getUpdateFromServer(context);
                }
            }

            // Read only after the video-date check above, which runs whatever these IDs hold.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // A USER_ID still at "X", for example after an offline first launch, is requested
            // again on every online launch, with no daily limit.
            if (GeneralVariable.userID.equals("X"))
            {
                ///try to update
                if(HardWare.isDeviceConnectedToInternet(context))
                {
                    getInfoFromServer.getUserIDFromServer(context);
                }
            }
            // Unlike the user ID, the ad ID retry is limited by LastUpdateOfAdmob: while it equals
            // the device's current date string, no request is made until the date changes.
            if (GeneralVariable.admobID.equals("X"))
            {
                if (HardWare.isDeviceConnectedToInternet(context))
                {
                    ///check last update of admob
                    if (!getLastUpdateOfAdmob(context).equals(HardWare.getCurrentDateFromDevice(context)))
                    {
                        ///get admobID from server
                        getInfoFromServer.getAdmobIDFromServer(context);
                    }
                }
            }
            db.close();
        }
    }

    /**
     * Opens a fresh helper, so the constructor's eager open also creates the database if this runs
     * before setAppInfoToDataBase.
     */
    public static int videoCount(Context context)
    {
        DataBase db=new DataBase(context);
        int count=db.getVideoCountInDataBase();
        db.close();
        return count;
    }
    /**
     * Inserts without checking for an existing ID, so adding a record with a known ID stores a
     * second row.
     */
    public static void AddVideo(Context context,videoInfo info)
    {
        DataBase db=new DataBase(context);
        db.insertRecordIntoVideoTable(info);
        db.close();
    }
    /**
     * position counts rows in descending ID order; an empty table returns the "." placeholder
     * record.
     */
    public static videoInfo video(Context context,int position)
    {
        DataBase db=new DataBase(context);
        videoInfo info=db.getValueFromVideoTable(position);
        db.close();
        return info;
    }

    /**
     * Returns "." when the key row is absent, for instance before seeding.
     */
    public static String getLastUpdateOfVideos(Context context)
    {
        DataBase db=new DataBase(context);
        String date=db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return date;
    }
    public static String getLastUpdateOfAdmob(Context context)
    {
        DataBase db=new DataBase(context);
        String date=db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return date;
    }
    /**
     * Has an effect only after setAppInfoToDataBase has seeded the LastUpdateOfVideos row; before
     * that, nothing is stored.
     */
    public static void setLastUpdateOfVideos(Context context,String date)
    {
        DataBase db=new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos",date);
        db.close();
    }
    public static void setLastUpdateOfAdmob(Context context,String date)
    {
        DataBase db=new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob", date);
        db.close();
    }
    /**
     * Same update-only rule: an unknown key is not inserted, and the boolean from
     * updateDataInAppTable is dropped.
     */
    public static void updateAppInfo(Context context,String key,String value)
    {
        DataBase db=new DataBase(context);
        db.updateDataInAppTable(key,value);
        db.close();
    }
}

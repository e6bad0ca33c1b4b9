/*
 * Wraps DataBase in static calls that each open a fresh helper, do one read or write, and close
 * it, so callers pass only a Context. setAppInfoToDataBase is the startup step. When the settings
 * table has no USER_ID row, it seeds four settings with placeholder values and 60 video rows. On
 * later runs it may request updated videos, copies the stored user and ad IDs into
 * GeneralVariable, and retries fetching whichever ID still holds "X". The last-update getters and
 * setters keep dates as plain strings under fixed keys, and startup compares them with the device
 * date to decide whether a server request is made.
 */
package com.evletra.dohcollections.Device;

import android.content.Context;

import com.evletra.dohcollections.Server.getInfoFromServer;

public class DataBaseSystem {

    //on first run saves the initial data, otherwise refreshes it from the server
    public static void setAppInfoToDataBase(Context _context) {

        // One helper stays open for the whole method and is closed at the end of either branch.
        DataBase db = new DataBase(_context);

        // A "." result means the USER_ID row does not exist yet, which is taken as the first run.
        // Every later run finds the row and takes the else branch, even if its value is still "X".
        if (db.getValueFromAppInfoTable("USER_ID").equals(".")) {
            //value of user id
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            //value of admob id
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            //value of date last Update Of Videos
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            //value of date last Update Of Admob
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // getting user id and admob id from server
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // These requests are made only when the device reports a connection. If it is
                // offline, both IDs keep the "X" placeholder until a later launch retries them in
                // the else branch.
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // initial videos
            videoInfo[] _videoInfo = new videoInfo[]{
            new videoInfo("59","34g6Ik15lvY","Doh Collections 1","https://i.ytimg.com/vi/34g6Ik15lvY/maxresdefault.jpg"),
            new videoInfo("58","yLwgSW6Z0Po","Doh Collections 2","https://i.ytimg.com/vi/yLwgSW6Z0Po/maxresdefault.jpg"),
            new videoInfo("57","kqlEQALJMOg","Doh Collections 3","https://i.ytimg.com/vi/kqlEQALJMOg/maxresdefault.jpg"),
            new videoInfo("56","QjcxvG0l29E","Doh Collections 4","https://i.ytimg.com/vi/QjcxvG0l29E/maxresdefault.jpg"),
            new videoInfo("55","G552CxRx9kM","Doh Collections 5","https://i.ytimg.com/vi/G552CxRx9kM/maxresdefault.jpg"),

            new videoInfo("54","qY_rdWxMJaU","Doh Collections 6","https://i.ytimg.com/vi/qY_rdWxMJaU/maxresdefault.jpg"),
            new videoInfo("53","qMTVhSJu914","Doh Collections 7","https://i.ytimg.com/vi/qMTVhSJu914/maxresdefault.jpg"),
            new videoInfo("52","S6dsVmwXc2s","Doh Collections 8","https://i.ytimg.com/vi/S6dsVmwXc2s/maxresdefault.jpg"),
            new videoInfo("51","ePBSBrM6nUQ","Doh Collections 9","https://i.ytimg.com/vi/ePBSBrM6nUQ/maxresdefault.jpg"),
            new videoInfo("50","RVMGECf2aNs","Doh Collections 10","https://i.ytimg.com/vi/RVMGECf2aNs/maxresdefault.jpg"),

            new videoInfo("49","mXkMKf0woJ4","Doh Collections 11","https://i.ytimg.com/vi/mXkMKf0woJ4/maxresdefault.jpg"),
            new videoInfo("48","zGIuhkFbtXI","Doh Collections 12","https://i.ytimg.com/vi/zGIuhkFbtXI/maxresdefault.jpg"),
            new videoInfo("47","0Nu8iP70AJg","Doh Collections 13","https://i.ytimg.com/vi/0Nu8iP70AJg/maxresdefault.jpg"),
            new videoInfo("46","NPicnvGBZ90","Doh Collections 14","https://i.ytimg.com/vi/NPicnvGBZ90/maxresdefault.jpg"),
            new videoInfo("45","AkHSnuqKbfQ","Doh Collections 15","https://i.ytimg.com/vi/AkHSnuqKbfQ/maxresdefault.jpg"),

            new videoInfo("44","oEONjqHPHFg","Doh Collections 16","https://i.ytimg.com/vi/oEONjqHPHFg/maxresdefault.jpg"),
            new videoInfo("43","_YSEldWeAeQ","Doh Collections 17","https://i.ytimg.com/vi/_YSEldWeAeQ/maxresdefault.jpg"),
            new videoInfo("42","aKIzdXnEuxc","Doh Collections 18","https://i.ytimg.com/vi/aKIzdXnEuxc/maxresdefault.jpg"),
            new videoInfo("41","N25c3Jz8FPk","Doh Collections 19","https://i.ytimg.com/vi/N25c3Jz8FPk/maxresdefault.jpg"),
            new videoInfo("40","B3UHU6L94HE","Doh Collections 20","https://i.ytimg.com/vi/B3UHU6L94HE/maxresdefault.jpg"),

            new videoInfo("39","IIhjpT3jZwk","Doh Collections 21","https://i.ytimg.com/vi/IIhjpT3jZwk/maxresdefault.jpg"),
            new videoInfo("38","_Y7iFMGRCSc","Doh Collections 22","https://i.ytimg.com/vi/_Y7iFMGRCSc/maxresdefault.jpg"),
            new videoInfo("37","u_85CTDWX3c","Doh Collections 23","https://i.ytimg.com/vi/u_85CTDWX3c/maxresdefault.jpg"),
            new videoInfo("36","y54tmntTEWY","Doh Collections 24","https://i.ytimg.com/vi/y54tmntTEWY/maxresdefault.jpg"),
            new videoInfo("35","c07WN62lc08","Doh Collections 25","https://i.ytimg.com/vi/c07WN62lc08/maxresdefault.jpg"),

            new videoInfo("34","ezJpl2O2ej0","Doh Collections 26","https://i.ytimg.com/vi/ezJpl2O2ej0/maxresdefault.jpg"),
            new videoInfo("33","w9FTfLgXpJ0","Doh Collections 27","https://i.ytimg.com/vi/w9FTfLgXpJ0/maxresdefault.jpg"),
            new videoInfo("32","dUMqkNy6FJ8","Doh Collections 28","https://i.ytimg.com/vi/dUMqkNy6FJ8/maxresdefault.jpg"),
            new videoInfo("31","OnDDKbPsIgc","Doh Collections 29","https://i.ytimg.com/vi/OnDDKbPsIgc/maxresdefault.jpg"),
            new videoInfo("30","h5e9QCrSIUE","Doh Collections 30","https://i.ytimg.com/vi/h5e9QCrSIUE/maxresdefault.jpg"),

            new videoInfo("29","CoNxFBH1d3s","Doh Collections 31","https://i.ytimg.com/vi/CoNxFBH1d3s/maxresdefault.jpg"),
            new videoInfo("28","EhRK1L3puAI","Doh Collections 32","https://i.ytimg.com/vi/EhRK1L3puAI/maxresdefault.jpg"),
            new videoInfo("27","thd5Sn6XTyg","Doh Collections 33","https://i.ytimg.com/vi/thd5Sn6XTyg/maxresdefault.jpg"),
            new videoInfo("26","BAnvDy6k21E","Doh Collections 34","https://i.ytimg.com/vi/BAnvDy6k21E/maxresdefault.jpg"),
            new videoInfo("25","zoa0RA22-mU","Doh Collections 35","https://i.ytimg.com/vi/zoa0RA22-mU/maxresdefault.jpg"),

            new videoInfo("24","TcRu94g1OoQ","Doh Collections 36","https://i.ytimg.com/vi/TcRu94g1OoQ/maxresdefault.jpg"),
            new videoInfo("23","sL9EkqDt3mY","Doh Collections 37","https://i.ytimg.com/vi/sL9EkqDt3mY/maxresdefault.jpg"),
            new videoInfo("22","ZEWOTEKJMss","Doh Collections 38","https://i.ytimg.com/vi/ZEWOTEKJMss/maxresdefault.jpg"),
            new videoInfo("21","XRfC6shUvAE","Doh Collections 39","https://i.ytimg.com/vi/XRfC6shUvAE/maxresdefault.jpg"),
            new videoInfo("20","TfDvY7pXtdY","Doh Collections 40","https://i.ytimg.com/vi/TfDvY7pXtdY/maxresdefault.jpg"),

            new videoInfo("19","0S2ZB8hxdSo","Doh Collections 41","https://i.ytimg.com/vi/0S2ZB8hxdSo/maxresdefault.jpg"),
            new videoInfo("18","hGVC_mKgR-w","Doh Collections 42","https://i.ytimg.com/vi/hGVC_mKgR-w/maxresdefault.jpg"),
            new videoInfo("17","AM38ORnd_FU","Doh Collections 43","https://i.ytimg.com/vi/AM38ORnd_FU/maxresdefault.jpg"),
            new videoInfo("16","thWQRXtaWNE","Doh Collections 44","https://i.ytimg.com/vi/thWQRXtaWNE/maxresdefault.jpg"),
            new videoInfo("15","FwiRzdXyvAM","Doh Collections 45","https://i.ytimg.com/vi/FwiRzdXyvAM/maxresdefault.jpg"),

            new videoInfo("14","X03StgkO8WU","Doh Collections 46","https://i.ytimg.com/vi/X03StgkO8WU/maxresdefault.jpg"),
            new videoInfo("13","Vax-yTNedIo","Doh Collections 47","https://i.ytimg.com/vi/Vax-yTNedIo/maxresdefault.jpg"),
            new videoInfo("12","47OUVWK0Mgc","Doh Collections 48","https://i.ytimg.com/vi/47OUVWK0Mgc/maxresdefault.jpg"),
            new videoInfo("11","n3j8Y6iX8K4","Doh Collections 49","https://i.ytimg.com/vi/n3j8Y6iX8K4/maxresdefault.jpg"),
            new videoInfo("10","lPJgEv5L2GA","Doh Collections 50","https://i.ytimg.com/vi/lPJgEv5L2GA/maxresdefault.jpg"),

            new videoInfo("9","TQg2hjHom8w","Doh Collections 51","https://i.ytimg.com/vi/TQg2hjHom8w/maxresdefault.jpg"),
            new videoInfo("8","xh8SHzRmwxI","Doh Collections 52","https://i.ytimg.com/vi/xh8SHzRmwxI/maxresdefault.jpg"),
            new videoInfo("7","gLfLLTn2VI4","Doh Collections 53","https://i.ytimg.com/vi/gLfLLTn2VI4/maxresdefault.jpg"),
            new videoInfo("6","o-H7u-u1sfI","Doh Collections 54","https://i.ytimg.com/vi/o-H7u-u1sfI/maxresdefault.jpg"),
            new videoInfo("5","wNluP2H5vF8","Doh Collections 55","https://i.ytimg.com/vi/wNluP2H5vF8/maxresdefault.jpg"),

            new videoInfo("4","vUTl0fV1gR0","Doh Collections 56","https://i.ytimg.com/vi/vUTl0fV1gR0/maxresdefault.jpg"),
            new videoInfo("3","znRHpofhvfE","Doh Collections 57","https://i.ytimg.com/vi/znRHpofhvfE/maxresdefault.jpg"),
            new videoInfo("2","0kgR7ZBu1go","Doh Collections 58","https://i.ytimg.com/vi/0kgR7ZBu1go/maxresdefault.jpg"),
            new videoInfo("1","uzALJ1nFDzc","Doh Collections 59","https://i.ytimg.com/vi/uzALJ1nFDzc/maxresdefault.jpg"),
            new videoInfo("0","kLAKdwzfHWU","Doh Collections 60","https://i.ytimg.com/vi/kLAKdwzfHWU/maxresdefault.jpg"),


            };

            //insert rows to the database
            for (int i = 0; i < _videoInfo.length; i++)
                db.insertRecordIntoVideoTable(_videoInfo[i]);

            // The first-run branch ends here without copying USER_ID or ADMOB_ID into
            // GeneralVariable, so those fields keep whatever values they already held.
            db.close();

        } else {
            //update video information
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // The update is requested only when the stored date string differs from the
                // device's current date. Right after seeding, the stored value is "0".
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }

            // The stored IDs become the live values used elsewhere. Admob.init and Admob.Show skip
            // all ad work while admobID is "X".
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            //update user id
            if (GeneralVariable.userID.equals("X")) {
                // The user ID is retried on every connected launch while it is still "X", with no
                // date check.
                if (HardWare.isDeviceConnectedToInternet(_context)) {
                    getInfoFromServer.getUserIDFromServer(_context);
                }
            }

            //update admob id
            if (GeneralVariable.admobID.equals("X")) {
                if (HardWare.isDeviceConnectedToInternet(_context)) {
                    // Unlike the user ID, the ad ID request is also limited by the stored
                    // LastUpdateOfAdmob date, so it is skipped when that date equals the device's
                    // current date.
                    if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                        getInfoFromServer.getAdmobIDFromServer(_context);
                    }
                }
            }

            //close connection to database
            db.close();
        }

    }


    //counting total videos
    public static int videoCount(Context _context) {
        // Returns the number of rows in the video table, which is 60 right after the first run.
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * Appends one row. Existing rows with the same ID are kept, so the count grows by one on each
     * call.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * Positions count from the highest ID down, as ordered in DataBase.getValueFromVideoTable. An
     * empty table gives a videoInfo holding "." placeholders.
     */
    public static videoInfo video(Context _context, int _position) {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }


    //getting last date of update of videos
    public static String getLastUpdateOfVideos(Context _context) {
        // Returns "0" after seeding, or "." if the LastUpdateOfVideos row was never inserted.
        DataBase db = new DataBase(_context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }

    //getting last date of update of admob
    public static String getLastUpdateOfAdmob(Context _context) {
        DataBase db = new DataBase(_context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }


    //updating
    public static void setLastUpdateOfVideos(Context _context, String _value) {
        // Only changes an existing row; the first-run seeding is what makes this key present.
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable("LastUpdateOfVideos", _value);
        db.close();
    }

    public static void setLastUpdateOfAdmob(Context _context, String _value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable("LastUpdateOfAdmob", _value);
        db.close();
    }

    /**
     * Updates any settings key. A key that was never inserted is left absent, since update matches
     * no rows.
     */
    public static void updateAppInfo(Context _context, String key, String _value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key, _value);
        db.close();
    }

}

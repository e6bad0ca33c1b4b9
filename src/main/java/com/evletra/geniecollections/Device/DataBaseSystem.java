/*
 * Prepares app data at startup and wraps each DataBase operation in its own open and close. On
 * first launch, shown by USER_ID reading ".", it seeds the settings keys with placeholder values
 * and inserts a built-in list of 60 videos. On later launches it may ask the server for video
 * updates, copies the stored user and ad IDs into GeneralVariable, and requests either ID from the
 * server while it is still "X" and the device is online. The two "LastUpdate" keys hold a date
 * string. A server request is skipped when that string equals the device's current date.
 */
package com.evletra.geniecollections.Device;

import android.content.Context;

import com.evletra.geniecollections.Server.getInfoFromServer;

public class DataBaseSystem {

    public static void setAppInfoToDataBase(Context _context) {
        DataBase db = new DataBase(_context);
        // "." is the marker getValueFromAppInfoTable returns for a missing key, so it means the
        // settings table has never been seeded.
        String UserID = db.getValueFromAppInfoTable("USER_ID");

        if (UserID.equals(".")) {     //application open first time
            // updateDataInAppTable only changes rows that exist. These four keys must be inserted
            // here before updateAppInfo or the setLastUpdate methods can store anything under
            // them.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            // A start value of "0" fails the date comparison on a later launch unless the device
            // date string is itself "0", so the first daily check goes to the server.
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // This branch never copies the stored IDs into GeneralVariable. On first launch
                // they keep their "X" defaults unless these server calls set them.
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // <---- default data for video ----->
            videoInfo[] _videoInfo ={
                    new videoInfo("59","8o07UcENEdE","Genie Collections 1","https://i.ytimg.com/vi/8o07UcENEdE/maxresdefault.jpg"),
                    new videoInfo("58","mMW1khY5fbk","Genie Collections 2","https://i.ytimg.com/vi/mMW1khY5fbk/maxresdefault.jpg"),
                    new videoInfo("57","9qTo3xKPgHo","Genie Collections 3","https://i.ytimg.com/vi/9qTo3xKPgHo/maxresdefault.jpg"),
                    new videoInfo("56","jpj2lMWc244","Genie Collections 4","https://i.ytimg.com/vi/jpj2lMWc244/maxresdefault.jpg"),
                    new videoInfo("55","bB3UtyX3Y6U","Genie Collections 5","https://i.ytimg.com/vi/bB3UtyX3Y6U/maxresdefault.jpg"),
                    new videoInfo("54","Hbb2LAXfEH8","Genie Collections 6","https://i.ytimg.com/vi/Hbb2LAXfEH8/maxresdefault.jpg"),
                    new videoInfo("53","nD9e0IqAkkA","Genie Collections 7","https://i.ytimg.com/vi/nD9e0IqAkkA/maxresdefault.jpg"),
                    new videoInfo("52","tzi_lC8oXJU","Genie Collections 8","https://i.ytimg.com/vi/tzi_lC8oXJU/maxresdefault.jpg"),
                    new videoInfo("51","vBTDI5r4N2k","Genie Collections 9","https://i.ytimg.com/vi/vBTDI5r4N2k/maxresdefault.jpg"),
                    new videoInfo("50","XLUXn8bTnXU","Genie Collections 10","https://i.ytimg.com/vi/XLUXn8bTnXU/maxresdefault.jpg"),
                    new videoInfo("49","xpHlAeGDpPg","Genie Collections 11","https://i.ytimg.com/vi/xpHlAeGDpPg/maxresdefault.jpg"),
                    new videoInfo("48","UB9lw1vwUG4","Genie Collections 12","https://i.ytimg.com/vi/UB9lw1vwUG4/maxresdefault.jpg"),
                    new videoInfo("47","f9l0B3hx5P0","Genie Collections 13","https://i.ytimg.com/vi/f9l0B3hx5P0/maxresdefault.jpg"),
                    new videoInfo("46","Z705kO7aeyY","Genie Collections 14","https://i.ytimg.com/vi/Z705kO7aeyY/maxresdefault.jpg"),
                    new videoInfo("45","IPcswd1MJAg","Genie Collections 15","https://i.ytimg.com/vi/IPcswd1MJAg/maxresdefault.jpg"),
                    new videoInfo("44","BaPuuHg0TUE","Genie Collections 16","https://i.ytimg.com/vi/BaPuuHg0TUE/maxresdefault.jpg"),
                    new videoInfo("43","BhiKvwk63Kg","Genie Collections 17","https://i.ytimg.com/vi/BhiKvwk63Kg/maxresdefault.jpg"),
                    new videoInfo("42","eANXiyK8qQE","Genie Collections 18","https://i.ytimg.com/vi/eANXiyK8qQE/maxresdefault.jpg"),
                    new videoInfo("41","NUyVVcnROCs","Genie Collections 19","https://i.ytimg.com/vi/NUyVVcnROCs/maxresdefault.jpg"),
                    new videoInfo("40","JF45ZYtnkxA","Genie Collections 20","https://i.ytimg.com/vi/JF45ZYtnkxA/maxresdefault.jpg"),
                    new videoInfo("39","cY6fpLa_kYc","Genie Collections 21","https://i.ytimg.com/vi/cY6fpLa_kYc/maxresdefault.jpg"),
                    new videoInfo("38","eLUYph7UZaQ","Genie Collections 22","https://i.ytimg.com/vi/eLUYph7UZaQ/maxresdefault.jpg"),
                    new videoInfo("37","-E5DK9Oyf7w","Genie Collections 23","https://i.ytimg.com/vi/-E5DK9Oyf7w/maxresdefault.jpg"),
                    new videoInfo("36","XF10aH07JSg","Genie Collections 24","https://i.ytimg.com/vi/XF10aH07JSg/maxresdefault.jpg"),
                    new videoInfo("35","VCexYlUTMpg","Genie Collections 25","https://i.ytimg.com/vi/VCexYlUTMpg/maxresdefault.jpg"),
                    new videoInfo("34","WDLEA3sKofQ","Genie Collections 26","https://i.ytimg.com/vi/WDLEA3sKofQ/maxresdefault.jpg"),
                    new videoInfo("33","IXeDbCM2AFU","Genie Collections 27","https://i.ytimg.com/vi/IXeDbCM2AFU/maxresdefault.jpg"),
                    new videoInfo("32","MWbDQkGmpaM","Genie Collections 28","https://i.ytimg.com/vi/MWbDQkGmpaM/maxresdefault.jpg"),
                    new videoInfo("31","2bMhYcGsEhk","Genie Collections 29","https://i.ytimg.com/vi/2bMhYcGsEhk/maxresdefault.jpg"),
                    new videoInfo("30","IlAgQdJyoGM","Genie Collections 30","https://i.ytimg.com/vi/IlAgQdJyoGM/maxresdefault.jpg"),
                    new videoInfo("29","oiWq9J_PkCs","Genie Collections 31","https://i.ytimg.com/vi/oiWq9J_PkCs/maxresdefault.jpg"),
                    new videoInfo("28","Xl23GddUidc","Genie Collections 32","https://i.ytimg.com/vi/Xl23GddUidc/maxresdefault.jpg"),
                    new videoInfo("27","d99cagOq0Ag","Genie Collections 33","https://i.ytimg.com/vi/d99cagOq0Ag/maxresdefault.jpg"),
                    new videoInfo("26","oqBL3ENcPQc","Genie Collections 34","https://i.ytimg.com/vi/oqBL3ENcPQc/maxresdefault.jpg"),
                    new videoInfo("25","3J1Ojbrrqq8","Genie Collections 35","https://i.ytimg.com/vi/3J1Ojbrrqq8/maxresdefault.jpg"),
                    new videoInfo("24","7us5QMCHOOE","Genie Collections 36","https://i.ytimg.com/vi/7us5QMCHOOE/maxresdefault.jpg"),
                    new videoInfo("23","GuCqrudKp5g","Genie Collections 37","https://i.ytimg.com/vi/GuCqrudKp5g/maxresdefault.jpg"),
                    new videoInfo("22","V9blEVVerJI","Genie Collections 38","https://i.ytimg.com/vi/V9blEVVerJI/maxresdefault.jpg"),
                    new videoInfo("21","xB0EviPRIjc","Genie Collections 39","https://i.ytimg.com/vi/xB0EviPRIjc/maxresdefault.jpg"),
                    new videoInfo("20","XJJ7U2W43xs","Genie Collections 40","https://i.ytimg.com/vi/XJJ7U2W43xs/maxresdefault.jpg"),
                    new videoInfo("19","njUnl1dX6ew","Genie Collections 41","https://i.ytimg.com/vi/njUnl1dX6ew/maxresdefault.jpg"),
                    new videoInfo("18","0lWJX8SGECs","Genie Collections 42","https://i.ytimg.com/vi/0lWJX8SGECs/maxresdefault.jpg"),
                    new videoInfo("17","ZVU4QZq_rAQ","Genie Collections 43","https://i.ytimg.com/vi/ZVU4QZq_rAQ/maxresdefault.jpg"),
                    new videoInfo("16","VH7RSp_cX3k","Genie Collections 44","https://i.ytimg.com/vi/VH7RSp_cX3k/maxresdefault.jpg"),
                    new videoInfo("15","iyMA6lhbfro","Genie Collections 45","https://i.ytimg.com/vi/iyMA6lhbfro/maxresdefault.jpg"),
                    new videoInfo("14","mmX8nFiE094","Genie Collections 46","https://i.ytimg.com/vi/mmX8nFiE094/maxresdefault.jpg"),
                    new videoInfo("13","-BIPZm6az4I","Genie Collections 47","https://i.ytimg.com/vi/-BIPZm6az4I/maxresdefault.jpg"),
                    new videoInfo("12","I9868R2gsYU","Genie Collections 48","https://i.ytimg.com/vi/I9868R2gsYU/maxresdefault.jpg"),
                    new videoInfo("11","5iLKGT7TEpM","Genie Collections 49","https://i.ytimg.com/vi/5iLKGT7TEpM/maxresdefault.jpg"),
                    new videoInfo("10","WZALTMHDh-o","Genie Collections 50","https://i.ytimg.com/vi/WZALTMHDh-o/maxresdefault.jpg"),
                    new videoInfo("9","0zBXDbJ6n20","Genie Collections 51","https://i.ytimg.com/vi/0zBXDbJ6n20/maxresdefault.jpg"),
                    new videoInfo("8","iJ9rCW5z46o","Genie Collections 52","https://i.ytimg.com/vi/iJ9rCW5z46o/maxresdefault.jpg"),
                    new videoInfo("7","rIT-QrD9GWQ","Genie Collections 53","https://i.ytimg.com/vi/rIT-QrD9GWQ/maxresdefault.jpg"),
                    new videoInfo("6","KlmRJeXJ2ug","Genie Collections 54","https://i.ytimg.com/vi/KlmRJeXJ2ug/maxresdefault.jpg"),
                    new videoInfo("5","R80CsKcr7JI","Genie Collections 55","https://i.ytimg.com/vi/R80CsKcr7JI/maxresdefault.jpg"),
                    new videoInfo("4","zAYf3xRpgAo","Genie Collections 56","https://i.ytimg.com/vi/zAYf3xRpgAo/maxresdefault.jpg"),
                    new videoInfo("3","MzdNLZc1wXI","Genie Collections 57","https://i.ytimg.com/vi/MzdNLZc1wXI/maxresdefault.jpg"),
                    new videoInfo("2","52cTvJRq6Bk","Genie Collections 58","https://i.ytimg.com/vi/52cTvJRq6Bk/maxresdefault.jpg"),
                    new videoInfo("1","AhdqBGk6n_s","Genie Collections 59","https://i.ytimg.com/vi/AhdqBGk6n_s/maxresdefault.jpg"),
                    new videoInfo("0","Rwnqp-z2GDI","Genie Collections 60","https://i.ytimg.com/vi/Rwnqp-z2GDI/maxresdefault.jpg")
            };
            // Inserts all 60 entries, IDs 59 down to 0. The result of each insert is ignored, so
            // one failed row does not stop the rest. Reading by descending ID puts the ID 59 entry
            // at position 0.
            for (int i=0; i<_videoInfo.length; i++) {
                //insert video_info into video_table
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }
            // The helper is closed before returning, the same as at the end of the other branch.
            db.close();
        } else {
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // This helper opens and closes its own DataBase while db stays open. It reads the
                // same settings table.
                String LastDayChecked = DataBaseSystem.getLastUpdateOfVideos(_context);
                String todayDate = HardWare.getCurrentDateFromDevice(_context);
                // For example, a stored "0" never equals the device date string, so the first
                // online launch after seeding requests an update. After that, it depends on what
                // the update stores under LastUpdateOfVideos.
                if (!LastDayChecked.equals(todayDate)){
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }

            // These reads run after any update call has been made. Admob.init and Admob.Show check
            // GeneralVariable.admobID, so ads stay off while it is "X".
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");
            // "X" is the seeded placeholder for an unassigned ID. The user ID is requested on
            // every online launch while it stays "X", with no date check.
            if (GeneralVariable.userID.equals("X")) {
                if (HardWare.isDeviceConnectedToInternet(_context)){
                    getInfoFromServer.getUserIDFromServer(_context);
                }
            }
            if (GeneralVariable.admobID.equals("X")) {
                if (HardWare.isDeviceConnectedToInternet(_context)){
                    // Unlike the user ID, the ad ID request is also skipped when LastUpdateOfAdmob
                    // already equals today's date string.
                    String LastDayChecked = DataBaseSystem.getLastUpdateOfAdmob(_context);
                    String todayDate = HardWare.getCurrentDateFromDevice(_context);
                    if (!LastDayChecked.equals(todayDate)){
                        getInfoFromServer.getAdmobIDFromServer(_context);
                    }
                }
            }
            db.close();
        }
    }

    /**
     * Opens the database on every call. Frequent callers, such as the adapter's getCount, pay that
     * cost each time.
     */
    public static int videoCount(Context _context) {
        //get count of video_info in video_table
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * There is no duplicate check. Where the new video lands in the list depends on its ID, not on
     * when it was inserted.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        //add new video_info to database
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * Position 0 is the video with the highest ID. An empty table gives the "." placeholder
     * videoInfo.
     */
    public static videoInfo video(Context _context, int _position) {
        //get a special index in video_table
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /**
     * Gives "." if the key has not been seeded yet.
     */
    public static String getLastUpdateOfVideos(Context context) {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }

    /**
     * Gives "." if the key has not been seeded yet.
     */
    public static String getLastUpdateOfAdmob(Context context) {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }

    /**
     * Has no effect unless the key row already exists, as after first-launch seeding.
     */
    public static void setLastUpdateOfVideos(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }

    /**
     * Has no effect unless the key row already exists, as after first-launch seeding.
     */
    public static void setLastUpdateOfAdmob(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }

    /**
     * Works for any key, but only changes keys that already have a row. It never inserts one.
     */
    public static void updateAppInfo(Context _context, String key, String value) {
        //set key,value to app_table
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }
}

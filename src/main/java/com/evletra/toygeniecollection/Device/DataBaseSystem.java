/*
 * Wraps DataBase in static helpers that each open a fresh instance, do one read or write, and
 * close it again. setAppInfoToDataBase drives startup. A missing USER_ID marks a first run, which
 * seeds placeholder settings and sixty video records. Later runs use stored dates to decide
 * whether to call the server for updates, and copy the stored IDs into GeneralVariable. The
 * LastUpdate getters and setters use keys that only the first-run branch inserts, so the setters
 * have no effect until that seeding has happened.
 */
package com.evletra.toygeniecollection.Device;

import android.content.Context;

import com.evletra.toygeniecollection.Server.getInfoFromServer;

public class DataBaseSystem {
    /**
     * On a first run the video table is filled here, so ListViewAdapter counts zero rows until
     * this has run; System.initialization is its caller here.
     */
    public static void setAppInfoToDataBase(Context _context)
    {
        // Constructing DataBase opens the file, which creates both tables if they do not exist
        // yet.
        DataBase dataBase = new DataBase(_context);
        // getValueFromAppInfoTable answers "." for an absent key, so this branch runs whenever the
        // settings table has never been seeded, including after onUpgrade has emptied it.
        if (dataBase.getValueFromAppInfoTable("USER_ID").equals("."))
        {
            // "X" marks an ID not yet received; the later-run branch checks for "X" to decide
            // whether to retry the user and Admob ID requests.
            dataBase.insertRecordIntoAppInfoTable("USER_ID", "X");
            dataBase.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            // Both dates start as "0" and are later compared with
            // HardWare.getCurrentDateFromDevice; these inserts also create the rows that
            // setLastUpdateOfVideos and setLastUpdateOfAdmob update.
            dataBase.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            dataBase.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");
            // The getUserIDFromServer and getAdmobIDFromServer calls start only when online; when
            // offline, the IDs stay "X" and the later-run branch may retry them on a following
            // start.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // Sixty built-in records whose first argument counts down from "59" to "0"; they go
            // through the same insert path as records added later by AddVideo.
            videoInfo _videoInfo[] = {
                    new videoInfo("59", "_JSogCaiBO8","ToyGenie Collection 1", "https://i.ytimg.com/vi/_JSogCaiBO8/maxresdefault.jpg"),
                    new videoInfo("58", "g_Hb4B2UPrU","ToyGenie Collection 2", "https://i.ytimg.com/vi/g_Hb4B2UPrU/maxresdefault.jpg"),
                    new videoInfo("57", "NrVNZzpYU1w","ToyGenie Collection 3", "https://i.ytimg.com/vi/NrVNZzpYU1w/maxresdefault.jpg"),
                    new videoInfo("56", "RryTMM60q-o", "ToyGenie Collection 4","https://i.ytimg.com/vi/RryTMM60q-o/maxresdefault.jpg"),
                    new videoInfo("55", "c_4ify4PsQ0","ToyGenie Collection 5", "https://i.ytimg.com/vi/c_4ify4PsQ0/maxresdefault.jpg"),
                    new videoInfo("54", "U0OxG6TxE6o","ToyGenie Collection 6", "https://i.ytimg.com/vi/U0OxG6TxE6o/maxresdefault.jpg"),
                    new videoInfo("53", "mjMcEw4KFwo","ToyGenie Collection 7", "https://i.ytimg.com/vi/mjMcEw4KFwo/maxresdefault.jpg"),
                    new videoInfo("52", "mUa5Ht0sFWc","ToyGenie Collection 8", "https://i.ytimg.com/vi/mUa5Ht0sFWc/maxresdefault.jpg"),
                    new videoInfo("51", "siastVSZigk","ToyGenie Collection 9", "https://i.ytimg.com/vi/siastVSZigk/maxresdefault.jpg"),
                    new videoInfo("50", "i5qRWpHC4IQ","ToyGenie Collection 10", "https://i.ytimg.com/vi/i5qRWpHC4IQ/maxresdefault.jpg"),
                    new videoInfo("49", "WsfJFfEchCQ","ToyGenie Collection 11", "https://i.ytimg.com/vi/WsfJFfEchCQ/maxresdefault.jpg"),
                    new videoInfo("48", "yRF4TfLmCRQ","ToyGenie Collection 12", "https://i.ytimg.com/vi/yRF4TfLmCRQ/maxresdefault.jpg"),
                    new videoInfo("47", "yHtbwN8TblA","ToyGenie Collection 13", "https://i.ytimg.com/vi/yHtbwN8TblA/maxresdefault.jpg"),
                    new videoInfo("46", "3DA1GwMhsTY","ToyGenie Collection 14", "https://i.ytimg.com/vi/3DA1GwMhsTY/maxresdefault.jpg"),
                    new videoInfo("45", "2Tsgzo3BKOU","ToyGenie Collection 15", "https://i.ytimg.com/vi/2Tsgzo3BKOU/maxresdefault.jpg"),
                    new videoInfo("44", "wGNXisyCtGw","ToyGenie Collection 16", "https://i.ytimg.com/vi/wGNXisyCtGw/maxresdefault.jpg"),
                    new videoInfo("43", "y4DWF5gVsJk","ToyGenie Collection 17", "https://i.ytimg.com/vi/y4DWF5gVsJk/maxresdefault.jpg"),
                    new videoInfo("42", "ulCbOoD5mMA","ToyGenie Collection 18", "https://i.ytimg.com/vi/ulCbOoD5mMA/maxresdefault.jpg"),
                    new videoInfo("41", "5EkfAqqXHxA","ToyGenie Collection 19", "https://i.ytimg.com/vi/5EkfAqqXHxA/maxresdefault.jpg"),
                    new videoInfo("40", "X9lSkYU_n8k","ToyGenie Collection 20", "https://i.ytimg.com/vi/X9lSkYU_n8k/maxresdefault.jpg"),
                    new videoInfo("39", "olN2wl0I5No","ToyGenie Collection 21", "https://i.ytimg.com/vi/olN2wl0I5No/maxresdefault.jpg"),
                    new videoInfo("38", "v-JsmVCFP8o","ToyGenie Collection 22", "https://i.ytimg.com/vi/v-JsmVCFP8o/maxresdefault.jpg"),
                    new videoInfo("37", "5_osbugO9WM","ToyGenie Collection 23", "https://i.ytimg.com/vi/5_osbugO9WM/maxresdefault.jpg"),
                    new videoInfo("36", "boev4kx8D8Y","ToyGenie Collection 24", "https://i.ytimg.com/vi/boev4kx8D8Y/maxresdefault.jpg"),
                    new videoInfo("35", "_bau14aGpds","ToyGenie Collection 25", "https://i.ytimg.com/vi/_bau14aGpds/maxresdefault.jpg"),
                    new videoInfo("34", "XCoSN6J1__I","ToyGenie Collection 26", "https://i.ytimg.com/vi/XCoSN6J1__I/maxresdefault.jpg"),
                    new videoInfo("33", "UmxMneQOmO0","ToyGenie Collection 27", "https://i.ytimg.com/vi/UmxMneQOmO0/maxresdefault.jpg"),
                    new videoInfo("32", "j-ZPhXvMOaw","ToyGenie Collection 28", "https://i.ytimg.com/vi/j-ZPhXvMOaw/maxresdefault.jpg"),
                    new videoInfo("31", "FN4JbZ1sm_M","ToyGenie Collection 29", "https://i.ytimg.com/vi/FN4JbZ1sm_M/maxresdefault.jpg"),
                    new videoInfo("30", "oCAQMRAZVuY","ToyGenie Collection 30", "https://i.ytimg.com/vi/oCAQMRAZVuY/maxresdefault.jpg"),
                    new videoInfo("29", "6coiYi-k3Ac","ToyGenie Collection 31", "https://i.ytimg.com/vi/6coiYi-k3Ac/maxresdefault.jpg"),
                    new videoInfo("28", "jP8S1vIyZ4c","ToyGenie Collection 32", "https://i.ytimg.com/vi/jP8S1vIyZ4c/maxresdefault.jpg"),
                    new videoInfo("27", "RQmEzDcDUq0","ToyGenie Collection 33", "https://i.ytimg.com/vi/RQmEzDcDUq0/maxresdefault.jpg"),
                    new videoInfo("26", "f8oSGLvvTts","ToyGenie Collection 34", "https://i.ytimg.com/vi/f8oSGLvvTts/maxresdefault.jpg"),
                    new videoInfo("25", "-Max1wYfl-I","ToyGenie Collection 35", "https://i.ytimg.com/vi/-Max1wYfl-I/maxresdefault.jpg"),
                    new videoInfo("24", "Pe6eDToyYcU","ToyGenie Collection 36", "https://i.ytimg.com/vi/Pe6eDToyYcU/maxresdefault.jpg"),
                    new videoInfo("23", "T5IVISk46Ag","ToyGenie Collection 37", "https://i.ytimg.com/vi/T5IVISk46Ag/maxresdefault.jpg"),
                    new videoInfo("22", "IOpr1-WqrT0","ToyGenie Collection 38", "https://i.ytimg.com/vi/IOpr1-WqrT0/maxresdefault.jpg"),
                    new videoInfo("21", "MIi2mjSMgu4","ToyGenie Collection 39", "https://i.ytimg.com/vi/MIi2mjSMgu4/maxresdefault.jpg"),
                    new videoInfo("20", "_3XcuXL3zLY","ToyGenie Collection 40", "https://i.ytimg.com/vi/_3XcuXL3zLY/maxresdefault.jpg"),
                    new videoInfo("19", "1E7cUPp4Vkg","ToyGenie Collection 41", "https://i.ytimg.com/vi/1E7cUPp4Vkg/maxresdefault.jpg"),
                    new videoInfo("18", "SiU8E6wkByI","ToyGenie Collection 42", "https://i.ytimg.com/vi/SiU8E6wkByI/maxresdefault.jpg"),
                    new videoInfo("17", "PBis-CL4FlI","ToyGenie Collection 43", "https://i.ytimg.com/vi/PBis-CL4FlI/maxresdefault.jpg"),
                    new videoInfo("16", "f1VTgUkVZ2I","ToyGenie Collection 44", "https://i.ytimg.com/vi/f1VTgUkVZ2I/maxresdefault.jpg"),
                    new videoInfo("15", "okdYlrWbo_Q","ToyGenie Collection 45", "https://i.ytimg.com/vi/okdYlrWbo_Q/maxresdefault.jpg"),
                    new videoInfo("14", "TMqcjyPHtFo","ToyGenie Collection 46", "https://i.ytimg.com/vi/TMqcjyPHtFo/maxresdefault.jpg"),
                    new videoInfo("13", "YGyIGweSEck","ToyGenie Collection 47", "https://i.ytimg.com/vi/YGyIGweSEck/maxresdefault.jpg"),
                    new videoInfo("12", "BoKKLFKxIes","ToyGenie Collection 48", "https://i.ytimg.com/vi/BoKKLFKxIes/maxresdefault.jpg"),
                    new videoInfo("11", "9ILbrWrAZWQ","ToyGenie Collection 49", "https://i.ytimg.com/vi/9ILbrWrAZWQ/maxresdefault.jpg"),
                    new videoInfo("10", "1gr1PMyIxxI","ToyGenie Collection 50", "https://i.ytimg.com/vi/1gr1PMyIxxI/maxresdefault.jpg"),
                    new videoInfo("9", "U2xVzAhly7o","ToyGenie Collection 51", "https://i.ytimg.com/vi/U2xVzAhly7o/maxresdefault.jpg"),
                    new videoInfo("8", "xIaewXRqoRk","ToyGenie Collection 52", "https://i.ytimg.com/vi/xIaewXRqoRk/maxresdefault.jpg"),
                    new videoInfo("7", "Vo3pImQy3ds","ToyGenie Collection 53", "https://i.ytimg.com/vi/Vo3pImQy3ds/maxresdefault.jpg"),
                    new videoInfo("6", "5q7bC6SSCu0","ToyGenie Collection 54", "https://i.ytimg.com/vi/5q7bC6SSCu0/maxresdefault.jpg"),
                    new videoInfo("5", "h8ng_RWM-BA","ToyGenie Collection 55", "https://i.ytimg.com/vi/h8ng_RWM-BA/maxresdefault.jpg"),
                    new videoInfo("4", "80DnPNm6rCU","ToyGenie Collection 56", "https://i.ytimg.com/vi/80DnPNm6rCU/maxresdefault.jpg"),
                    new videoInfo("3", "t4cr_Upap3o","ToyGenie Collection 57", "https://i.ytimg.com/vi/t4cr_Upap3o/maxresdefault.jpg"),
                    new videoInfo("2", "51UXu8VcNpE","ToyGenie Collection 58", "https://i.ytimg.com/vi/51UXu8VcNpE/maxresdefault.jpg"),
                    new videoInfo("1", "CD36hSJuK7Y","ToyGenie Collection 59", "https://i.ytimg.com/vi/CD36hSJuK7Y/maxresdefault.jpg"),
                    new videoInfo("0", "6f-aOdTn0D4","ToyGenie Collection 60", "https://i.ytimg.com/vi/6f-aOdTn0D4/maxresdefault.jpg")
            };


        // The boolean from each insert is ignored, so a record that fails to insert is simply
        // absent from the table.
        for (int i =0; i<_videoInfo.length; i++)
                dataBase.insertRecordIntoVideoTable(_videoInfo[i]);



            // On this branch GeneralVariable.userID and admobID are not read from the database and
            // keep whatever values they already hold.
            dataBase.close();
        }
        else
        {
            // Video updates are requested only when online and the stored LastUpdateOfVideos
            // differs from the device's current date; within this class, setLastUpdateOfVideos is
            // what writes that stored value.
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                if (getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)) == false )
                    getInfoFromServer.getUpdateFromServer(_context);
            }
            // Copies the stored IDs into shared static fields that other code reads; a value of
            // "X" still means the ID has not arrived.
            GeneralVariable.userID = dataBase.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = dataBase.getValueFromAppInfoTable("ADMOB_ID");
            // The user ID request is retried on every online start while the stored value is "X",
            // with no date check.
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) getInfoFromServer.getUserIDFromServer(_context);
            // The Admob ID retry is further limited to starts where LastUpdateOfAdmob differs from
            // the device's current date, so a retry is skipped when that stored date already
            // equals it.
            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context) &&
                    getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))==false)
            {
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            dataBase.close();
        }
    }

    /**
     * Opens and closes the database on every call, and ListViewAdapter.getCount goes through here
     * each time the list asks for its size.
     */
    public static int videoCount(Context _context)
    {
        DataBase dataBase = new DataBase(_context);
        int count = dataBase.getVideoCountInDataBase();
        dataBase.close();
        return count;
    }

    /**
     * Adds one row to the video table; the insert's boolean result is dropped.
     */
    public static void AddVideo(Context _context ,videoInfo _videoInfo)
    {
        DataBase dataBase = new DataBase(_context);
        dataBase.insertRecordIntoVideoTable(_videoInfo);
        dataBase.close();
    }

    /**
     * The position follows ID order from highest to lowest, and an empty table yields a record of
     * "." fields, as DataBase.getValueFromVideoTable defines.
     */
    public static videoInfo video(Context _context,int _position)
    {
        videoInfo _videoInfo;
        DataBase dataBase = new DataBase(_context);
        _videoInfo = dataBase.getValueFromVideoTable(_position);
        dataBase.close();
        return _videoInfo;
    }

    /**
     * Returns "." if the key was never seeded; otherwise it returns the stored text, which is "0"
     * until setLastUpdateOfVideos changes it.
     */
    public static String getLastUpdateOfVideos(Context context)
    {
        DataBase dataBase = new DataBase(context);
        String result = dataBase.getValueFromAppInfoTable("LastUpdateOfVideos");
        dataBase.close();
        return result;
    }
    public static String getLastUpdateOfAdmob(Context context)
    {
        DataBase dataBase = new DataBase(context);
        String result = dataBase.getValueFromAppInfoTable("LastUpdateOfAdmob");
        dataBase.close();
        return result;
    }

    /**
     * Updates only an existing LastUpdateOfVideos row, so calling it before the first-run seeding
     * changes nothing.
     */
    public static void setLastUpdateOfVideos(Context context,String value)
    {
        DataBase dataBase = new DataBase(context);
        dataBase.updateDataInAppTable("LastUpdateOfVideos",value);
        dataBase.close();
    }
    public static void setLastUpdateOfAdmob(Context context,String value)
    {
        DataBase dataBase = new DataBase(context);
        dataBase.updateDataInAppTable("LastUpdateOfAdmob",value);
        dataBase.close();
    }
    /**
     * The same rule holds for any key: a key without a row is not created by this call.
     */
    public static void updateAppInfo(Context _context,String key,String value)
    {
        DataBase dataBase = new DataBase(_context);
        dataBase.updateDataInAppTable(key,value);
        dataBase.close();
    }


}

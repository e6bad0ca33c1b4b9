package com.evletra.dohcollections.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Questions asked of the device: the network, the date and the app's folder.
 */
public class HardWare {

    /**
     * A null active network means no connection; a network that exists but is still connecting
     * also counts as offline.
     */
    public static boolean isDeviceConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // today's date, compared as text with the stored LastUpdateOf dates
    public static String getCurrentDateFromDevice(Context context) {
        // Locale.US keeps ASCII digits, so the text compares the same on every device locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    // the app's own folder, named after appID, in its files folder
    public static void makeFolder(Context context) {
        File folder = new File(context.getFilesDir(), GeneralVariable.appID);
        if (!folder.exists()) {
            // This runs on every start; an existing folder is left untouched.
            folder.mkdirs();
        }
    }
}

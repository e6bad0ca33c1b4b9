package com.evletra.dohsupergenie.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Questions asked of the device: the network and the date.
 */
public class HardWare
{

    public static boolean isDeviceConnectedToInternet(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means offline; a network that is still connecting reads as offline
        // too.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // today's date, compared as text with the stored LastUpdateOf dates
    public static String getCurrentDateFromDevice(Context context)
    {
        // Locale.US keeps ASCII digits, so the yyyy-MM-dd text compares the same on any device
        // locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}

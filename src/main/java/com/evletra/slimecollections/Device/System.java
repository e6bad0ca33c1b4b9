package com.evletra.slimecollections.Device;

import android.content.Context;

public class System
{

    // this method use to make initial options of application ...
    public static void initialization(Context _context)
    {
        // Start-up failures are swallowed, so the app continues without seeded data or folder.
        try
        {

            // write base informations in database ...
            DataBaseSystem.setAppInfoToDataBase(_context);
            // make folder in device ...
            HardWare.makeFolder(_context);
        } catch (Exception ex) {
        }
    }
}

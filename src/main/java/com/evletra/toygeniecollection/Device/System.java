/*
 * Runs startup by seeding or refreshing the database and then calling HardWare.makeFolder; any
 * exception skips the remaining steps and is swallowed.
 */
package com.evletra.toygeniecollection.Device;

import android.content.Context;

public class System {
    public static void initialization(Context _context)
    {
        try {
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);
        }catch (Exception e){}

    }
}

package com.evletra.dohcollections.Device;

import android.content.Context;

/**
 * Start-up of the app: database set-up, then the app's folder. Shares its name with
 * java.lang.System; inside this package, plain System refers to this class.
 */
public class System {

    public static void initialization(Context _context) {
        // Start-up failures are swallowed, so the app continues without seeded data or folder.
        try {
            // Database set-up runs first; if it throws, the folder is not made either.
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);
        } catch (Exception e) {
        }
    }
}

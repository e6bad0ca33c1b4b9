package com.evletra.dohcollections.Device;

//It is possible to store data that is live and can be used on different sections of the program
public class GeneralVariable {

    /**
     * Also names the database file, so changing it moves the app to a new, empty database.
     */
    public static String appID = "KZ2y16";

    /**
     * "X" is the not-set marker, shared with the database defaults.
     */
    public static String userID = "X";

    public static String admobID = "X";

    public static int videoPosition = 0;


    /**
     * Callers add the id right after "appID=".
     */
    public static String UserIDWebService = "http://appmaker.example/webservices/fileDownload.asmx/getUserID?appID=";

    public static String AdmobIDWebService = "http://appmaker.example/webservices/KZ.asmx/getAdmobID?appID=";

    public static String updateWebService = "http://appmaker.example/webservices/KZ.asmx/getKZupdate?appID=";

}

package com.evletra.geniecollections.Device;

public class GeneralVariable {
    //static strings for non changing stuff
    public static String appID = "YOUR_APP_ID";

    //static strings that change by time
    public static String userID = "X";

    //static string for admob
    public static String admobID = "X";


    //other stuff
    public static int videoPosition=0;
    /**
     * These end with "appID=" so that the app ID can be appended directly.
     */
    public static String UserIDWebService = "http://service.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://service.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://service.example/webservices/KZ.asmx/getKZupdate?appID=";

}

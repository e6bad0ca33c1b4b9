/*
 * Shared mutable statics. appID names the database file, and userID and admobID stay "X" until
 * filled from storage. videoPosition records the last tapped row, and the three web-service
 * strings end in "appID=", ready for a value to be appended.
 */
package com.evletra.toygeniecollection.Device;

public class GeneralVariable {
    public static String appID = "YOUR_APP_ID";
    public static String userID = "X";
    public static String admobID = "X";
    public static int videoPosition = 0;
    public static String UserIDWebService =
            "http://services-host.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService =
            "http://services-host.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService =
            "http://services-host.example/webservices/KZ.asmx/getKZupdate?appID=";
}

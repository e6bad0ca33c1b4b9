/*
 * Holds app-wide static state: the app ID that also names the database file, user and ad IDs that
 * default to the placeholder "X", and web service prefixes ending in "appID=", ready for an ID to
 * be appended.
 */
package com.evletra.dohsupergenie.Device;

public class GeneralVariable
{
    public static String appID="KZ2y15";////for update and get admobID
    public static String userID="X";
    public static String admobID="X";
    public static int videoPosition =0;

    public static String UserIDWebService="http://webservice-host.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="http://webservice-host.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="http://webservice-host.example/webservices/KZ.asmx/getKZupdate?appID=";
}

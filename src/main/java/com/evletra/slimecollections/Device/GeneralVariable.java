/*
 * Holds app-wide static values: the app ID, server-provided IDs with their "X" placeholder, the
 * last clicked list position and web service base addresses.
 */
package com.evletra.slimecollections.Device;

public class GeneralVariable
{
    // application ID
    public static String appID="YOUR_APP_ID";

    // get base ID ...
    public static String userID="X";
    public static String admobID="X";

    /**
     * Set by ListViewAdapter when a video cell is clicked.
     */
    public static int videoPosition=0;

    public static String UserIDWebService="http://webservices.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="http://webservices.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="http://webservices.example/webservices/KZ.asmx/getKZupdate?appID=";
}

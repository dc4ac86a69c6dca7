/*
 * Holds process-wide public static fields: fixed key strings, plus mutable state that starts as
 * "NONE", false or empty and is shared by any code that reads or writes it.
 */
package cn.fenrator.dcb.utils;

public class AppFlags {
    public static String regionKey = "REGITIONTXT";

    public static String regionState = "NONE";

    public static String modeState = "NONE";


    public static String statusState = "NONE";

    /**
     * Nothing here resets these booleans; once set, they keep their value until some caller
     * changes them.
     */
    public static boolean homeSwitchFlag = false;

    public static boolean homeModeSwitchFlag = false;


    public static String emptyText = "";


    public static String changeEnvKey = "CHANGEENV";

    public static String changeConsoleKey = "CHANGVCONSOLE";

    public static String noLocationKey = "NOLOCATION";

    public static boolean supplementReturnFlag = false;

    public static boolean supplementBroadcastFlag = false;

    public static boolean supplementRefreshFlag = false;

    public static String faceKey = "ISFACE";

    public static boolean faceChecked = false;

    public static boolean homeReloaded = false;

    public static boolean skipLocationRequest = false;

    public static boolean skipActiveCheck = false;

    public static boolean reportBubbleShown = false;

    public static boolean flagF = false;
}

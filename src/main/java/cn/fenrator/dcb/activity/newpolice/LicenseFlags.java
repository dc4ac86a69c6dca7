/*
 * Process-wide static flags that StartSilentWebActivity reads and clears to choose the license
 * path.
 */
package cn.fenrator.dcb.activity.newpolice;

public class LicenseFlags {
    public static boolean firstRun = true;
    public static boolean checkFailed = true;
    public static boolean forceSdkPath = false;

}

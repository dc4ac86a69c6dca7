/*
 * Reports the device manufacturer and starts a phone-call intent for a number from the given
 * activity.
 */
package cn.fenrator.dcb.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class PhoneUtils2 {
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }


    public static void dialNumber(String phoneNumber, Activity activity) {
        // A number starting with "0" on a device whose manufacturer is "xiaomi", in any letter
        // case, opens the dialer with the number filled in. Every other case uses ACTION_CALL,
        // which calls directly and needs the CALL_PHONE permission. A null number throws.
        if (phoneNumber.startsWith("0")) {
            if (getManufacturer().toLowerCase().equals("xiaomi")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
            }
        } else {
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
        }
    }
}

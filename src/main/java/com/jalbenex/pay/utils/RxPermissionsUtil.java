package com.jalbenex.pay.utils;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks once for the camera and storage permissions the SDK's web pages use (photo upload). */
public class RxPermissionsUtil {
    private static final RxPermissionsUtil instance = new RxPermissionsUtil();
    private Activity activity;

    public static RxPermissionsUtil getInstance() {
        return instance;
    }

    public void getPermissions(Activity activity) {
        this.activity = activity;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }

    public void unregister() {
        activity = null;
    }
}

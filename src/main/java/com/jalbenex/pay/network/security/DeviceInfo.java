package com.jalbenex.pay.network.security;

import android.provider.Settings;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

/** This device's identity for the gateway's headers: its Android id and its IP address. */
public class DeviceInfo {
    public static String getImei() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIpAddress(android.content.Context context) {
        return NetworkUtils.getIPAddress(true);
    }
}

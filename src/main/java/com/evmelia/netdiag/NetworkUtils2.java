/*
 * Gathers simple network diagnostics as display strings: the Wi-Fi IPv4 address, a coarse
 * connection type and the average ping time. Every method is static and independent. getLocalIp
 * relies on intToIp to format the address, and pingLatency runs the system ping command and parses
 * its summary line.
 */
package com.evmelia.netdiag;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class NetworkUtils2 {
    public static String getLocalIp(Context context) {
        String ip = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            ip = intToIp(ipAddress);
        } catch (Exception e) {
            // Any failure, such as a null Wi-Fi service, returns an error text instead of an
            // address, so callers get a String either way.
            ip = " 获取IP出错鸟!! \n" + e.getMessage();
        }
        return ip;
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * Returns "" when no network is active, or when Wi-Fi is down and the phone-state permission
     * is missing. Returns "wifi" when Wi-Fi is connected or connecting, and the mobile-data label
     * otherwise.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        String netType = "";
        if (conn == null) {
            return netType;
        }
        NetworkInfo info = conn.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return netType;
        }
        // WIFI
        NetworkInfo infoWIFI = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (infoWIFI != null) {
            NetworkInfo.State state = infoWIFI.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                netType = "wifi";
                return netType;
            }
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return netType;
            }
            int networkType = telephonyManager.getNetworkType();
        }

        netType = "流量";
        return netType;
    }

    /**
     * 使用ping 获取网络延迟
     */
    public static String pingLatency() throws IOException {
        Runtime runtime = Runtime.getRuntime();
        String latency = "";
        // Sends four echo requests; the read loop blocks until ping closes its output, which can
        // take several seconds.
        Process proc = runtime.exec("ping -c 4 www.baidu.com");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()))) {
            new String();
            String line = "";
            while ((line = reader.readLine()) != null) {
                if (!line.contains("avg")) {
                    continue;
                } else {
                    // Searching from index 20 skips the field names, so i is the slash before the
                    // average and j is the first dot after it. For example, "rtt min/avg/max/mdev =
                    // 10.1/20.5/30.2/5.0 ms" yields "20 ms", with the fraction dropped. If no line
                    // contains "avg", the result is "".
                    int i = line.indexOf("/", 20);
                    int j = line.indexOf(".", i);
                    latency = line.substring(i + 1, j) + " ms";
                }
            }
        } finally {
            proc.destroy();
        }
        return latency;
    }
}

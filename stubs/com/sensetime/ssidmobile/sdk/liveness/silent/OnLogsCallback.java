// Stand-in for the SenseTime SSID silent-liveness SDK (not served by any registry): only the members the app calls.
package com.sensetime.ssidmobile.sdk.liveness.silent;

public interface OnLogsCallback {
    void onLogs(int level, String message);
}

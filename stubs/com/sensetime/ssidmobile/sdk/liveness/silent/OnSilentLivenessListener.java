// Stand-in for the SenseTime SSID silent-liveness SDK (not served by any registry): only the members the app calls.
package com.sensetime.ssidmobile.sdk.liveness.silent;

import com.sensetime.ssidmobile.sdk.liveness.silent.model.Location;
import com.sensetime.ssidmobile.sdk.liveness.silent.model.SilentResult;

public interface OnSilentLivenessListener {
    void onSuccess(SilentResult result);

    void onFailure(int errorCode, SilentResult result);

    void onFaceCount(int count);

    void onFaceLocation(Location location);

    void onFaceStatus(int status);
}

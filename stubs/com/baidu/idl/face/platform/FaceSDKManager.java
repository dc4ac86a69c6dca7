// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves: holds the detection settings (no action history is kept here); initialize checks only that a license name is given.
package com.baidu.idl.face.platform;

import android.content.Context;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void clearActionHistory() {
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (licenseFileName == null || licenseFileName.isEmpty()) {
            callback.initFailure(-1, "license file missing");
        } else {
            callback.initSuccess();
        }
    }
}

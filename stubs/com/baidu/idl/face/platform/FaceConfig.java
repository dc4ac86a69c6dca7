// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), which no registry serves: the detection settings, kept by name.
package com.baidu.idl.face.platform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceConfig {
    /**
     * Setters only record values here, under the setter's name, and nothing reads them, whereas
     * the real SDK's liveness detection uses these settings.
     */
    final Map<String, Object> values = new HashMap<>();

    public void setBlurnessValue(float value) {
        values.put("BlurnessValue", value);
    }

    public void setBrightnessValue(float value) {
        values.put("BrightnessValue", value);
    }

    public void setBrightnessMaxValue(float value) {
        values.put("BrightnessMaxValue", value);
    }

    public void setOcclusionLeftEyeValue(float value) {
        values.put("OcclusionLeftEyeValue", value);
    }

    public void setOcclusionRightEyeValue(float value) {
        values.put("OcclusionRightEyeValue", value);
    }

    public void setOcclusionNoseValue(float value) {
        values.put("OcclusionNoseValue", value);
    }

    public void setOcclusionMouthValue(float value) {
        values.put("OcclusionMouthValue", value);
    }

    public void setOcclusionLeftContourValue(float value) {
        values.put("OcclusionLeftContourValue", value);
    }

    public void setOcclusionRightContourValue(float value) {
        values.put("OcclusionRightContourValue", value);
    }

    public void setOcclusionChinValue(float value) {
        values.put("OcclusionChinValue", value);
    }

    public void setHeadPitchValue(int value) {
        values.put("HeadPitchValue", value);
    }

    public void setHeadYawValue(int value) {
        values.put("HeadYawValue", value);
    }

    public void setHeadRollValue(int value) {
        values.put("HeadRollValue", value);
    }

    public void setMinFaceSize(int value) {
        values.put("MinFaceSize", value);
    }

    public void setNotFaceValue(float value) {
        values.put("NotFaceValue", value);
    }

    public void setEyeClosedValue(float value) {
        values.put("EyeClosedValue", value);
    }

    public void setCacheImageNum(int value) {
        values.put("CacheImageNum", value);
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> value) {
        values.put("LivenessTypeList", value);
    }

    public void setLivenessRandom(boolean value) {
        values.put("LivenessRandom", value);
    }

    public void setSound(boolean value) {
        values.put("Sound", value);
    }

    public void setScale(float value) {
        values.put("Scale", value);
    }

    public void setCropHeight(int value) {
        values.put("CropHeight", value);
    }

    public void setCropWidth(int value) {
        values.put("CropWidth", value);
    }

    public void setEnlargeRatio(float value) {
        values.put("EnlargeRatio", value);
    }

    public void setSecType(int value) {
        values.put("SecType", value);
    }

    public void setTimeDetectModule(long value) {
        values.put("TimeDetectModule", value);
    }

    public void setFaceFarRatio(float value) {
        values.put("FaceFarRatio", value);
    }

    public void setFaceClosedRatio(float value) {
        values.put("FaceClosedRatio", value);
    }
}

/*
 * Immutable set of five values per level. One occlusion limit is returned for all seven face
 * parts, and one angle for pitch, yaw and roll.
 */
package cn.fenrator.dcb.common.face.bean;

/** Quality thresholds of one face-capture level: blur, light, occlusion per face part and head angles. */
public class FaceQualityParams {
    private final float blurness, brightness, brightnessMax, occlusion;
    private final int headAngle;

    /**
     * Argument order matters: blur, minimum brightness, maximum brightness, occlusion, head angle.
     * FaceConfigManager's first level, for example, passes 0.8, 30, 240, 0.6 and 20.
     */
    public FaceQualityParams(float blurness, float brightness, float brightnessMax, float occlusion, int headAngle) {
        this.blurness = blurness;
        this.brightness = brightness;
        this.brightnessMax = brightnessMax;
        this.occlusion = occlusion;
        this.headAngle = headAngle;
    }

    public float getBlurness() { return blurness; }
    public float getBrightness() { return brightness; }
    public float getBrightnessMax() { return brightnessMax; }
    /**
     * Every occlusion getter reads the same field, so the limits for different parts cannot
     * differ.
     */
    public float getOcclusionLeftEye() { return occlusion; }
    public float getOcclusionRightEye() { return occlusion; }
    public float getOcclusionNose() { return occlusion; }
    public float getOcclusionMouth() { return occlusion; }
    public float getOcclusionLeftContour() { return occlusion; }
    public float getOcclusionRightContour() { return occlusion; }
    public float getOcclusionChin() { return occlusion; }
    public int getHeadPitch() { return headAngle; }
    public int getHeadYaw() { return headAngle; }
    public int getHeadRoll() { return headAngle; }
}

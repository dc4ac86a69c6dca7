package cn.fenrator.thirdparty.picker;

/**
 * The picture taken on the IC camera page, handed back to the page that asked for it.
 */
public class ICCameraEvent {
    private final String imgBase64;

    public ICCameraEvent(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public String getImgBase64() {
        return imgBase64;
    }
}

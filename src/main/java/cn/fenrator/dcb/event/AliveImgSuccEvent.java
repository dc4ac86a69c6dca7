/*
 * Carries one image data string that is set at construction and can only be read afterwards.
 */
package cn.fenrator.dcb.event;

public class AliveImgSuccEvent {
    private String imgData;
    public  AliveImgSuccEvent(String imgData) {
        this.imgData=imgData;
    }

    public String getImgData() {
        return imgData;
    }
}

/*
 * Mutable holder for one image data string, which stays null until setImgData is called.
 */
package cn.fenrator.dcb.event;

public class MarriageImgDataEvent {
    private String imgData;

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }
}

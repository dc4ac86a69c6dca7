/*
 * Holds the file path of a bitmap, given at construction and replaceable through the setter.
 */
package cn.fenrator.dcb.common.event;

public class SignPathEvent {
    String bitmapPath;

    public SignPathEvent(String bitmapPath){
        this.bitmapPath = bitmapPath;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }
}

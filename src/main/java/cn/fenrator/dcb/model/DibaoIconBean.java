/*
 * Holds a single image URL string with a plain getter and setter.
 */
package cn.fenrator.dcb.model;

public class DibaoIconBean {
    String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

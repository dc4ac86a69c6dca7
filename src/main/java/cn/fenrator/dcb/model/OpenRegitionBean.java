/*
 * Holds display data for one item: avatar, cover image, target URL, title and user name, all
 * Strings with plain accessors.
 */
package cn.fenrator.dcb.model;

public class OpenRegitionBean {

    /**
     * These fields are package-private, so classes in cn.fenrator.dcb.model can read them without
     * the getters.
     */
    String avatar;
    String coverImg;
    String targetUrl;
    String title;
    String userName;

    public String getAvatar() {
        return avatar;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

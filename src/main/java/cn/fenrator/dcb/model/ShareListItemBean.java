/*
 * A plain holder of seven strings for one share target, each with a getter and a setter and no
 * checks.
 */
package cn.fenrator.dcb.model;

/**
 * One share target's content: title, text, links and image.
 */
public class ShareListItemBean {
    private String title;
    private String text;
    /**
     * url, titleUrl and siteUrl are three independent strings; nothing here keeps them equal or
     * requires any of them.
     */
    private String url;
    private String titleUrl;
    private String siteUrl;
    /**
     * imgUrl and imgPath are separate fields with no rule tying them together, so either, both or
     * neither may be set.
     */
    private String imgUrl;
    private String imgPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}

/*
 * Bean of one condition's title, subtitle and jump url, each null until set.
 */
package cn.fenrator.dcb.common.model;

/** One condition of account deletion. */
public class DestroyDetailBean {
    private String title;
    private String subTitle;
    /**
     * jumpUrl is stored as given; nothing here checks that it is a valid url.
     */
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}

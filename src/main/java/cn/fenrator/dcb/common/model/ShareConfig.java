/*
 * Mutable bean of a share's title, description, icon and url, each null until set.
 */
package cn.fenrator.dcb.common.model;

/** What sharing the app shares. */
public class ShareConfig {
    private String title;
    private String desc;
    /**
     * icon is a string, unlike ShareItem's int resourceId.
     */
    private String icon;
    /**
     * url is held as given, with no checks.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * A plain holder with a getter and a setter for each of three strings; nothing is checked.
 */
package cn.fenrator.dcb.model;

/**
 * One app shortcut: its title, target url and shortcut type.
 */
public class QuickStartBean {
    private String title;
    private String url;
    /**
     * A free string, so compare it with equals, never with ==.
     */
    private String shortcutType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShortcutType() {
        return shortcutType;
    }

    public void setShortcutType(String shortcutType) {
        this.shortcutType = shortcutType;
    }
}

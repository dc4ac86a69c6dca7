/*
 * Extends ServiceListBean with its own showTime and url, so one object carries every service-list
 * field plus the pop-up's timing and link.
 */
package cn.fenrator.dcb.model.common;

public class PopWindowAdvTimeBean extends ServiceListBean{
    private int showTime;
    private String url;

    public int getShowTime() {
        return showTime;
    }

    public String getUrl() {
        return url;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

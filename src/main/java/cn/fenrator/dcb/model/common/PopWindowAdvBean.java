/*
 * Carries a pop-up advertisement's showTime and url as a plain data holder; both stay at 0 and
 * null until their setters run.
 */
package cn.fenrator.dcb.model.common;

/**
 * 描述:弹出广告信息
 */
public class PopWindowAdvBean {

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

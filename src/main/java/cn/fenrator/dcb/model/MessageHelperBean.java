package cn.fenrator.dcb.model;

public class MessageHelperBean {
    private String icon;

    private String targetUrl ;

    private int latestMessageCount;

    private String subTitle;

    private String title;

    public String getIcon() {
        return icon;
    }

    public int getLatestMessageCount() {
        return latestMessageCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLatestMessageCount(int latestMessageCount) {
        this.latestMessageCount = latestMessageCount;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }



}

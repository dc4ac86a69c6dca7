package cn.fenrator.dcb.common.event;

import cn.fenrator.dcb.share.event.ShareFrom;

/** Opens the share panel; from a web page it carries the page's title, text and url. */
public class OpenShareViewEvent {
    private final ShareFrom shareFrom;
    private String title;
    private String text;
    private String url;

    public OpenShareViewEvent(ShareFrom shareFrom) {
        this.shareFrom = shareFrom;
    }

    public ShareFrom getShareFrom() {
        return shareFrom;
    }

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
}

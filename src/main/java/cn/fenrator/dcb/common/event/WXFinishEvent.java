package cn.fenrator.dcb.common.event;

/** A Weex page asks to close. */
public class WXFinishEvent {
    private String pageId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}

package cn.fenrator.dcb.common.event;

/** Sent by a Weex page to its screen. */
public class WXTitleEvent {
    private final String title;

    public WXTitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

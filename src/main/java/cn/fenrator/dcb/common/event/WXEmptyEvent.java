package cn.fenrator.dcb.common.event;

/** Sent by a Weex page to its screen. */
public class WXEmptyEvent {
    private final String tip;

    public WXEmptyEvent(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}

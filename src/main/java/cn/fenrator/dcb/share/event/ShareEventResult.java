package cn.fenrator.dcb.share.event;

/** Outcome of a share, posted on the EventBus and handed to the page's JS. */
public class ShareEventResult {
    private boolean succ;
    private String msg;
    private ShareFrom shareFrom;

    public boolean isSucc() { return succ; }
    public void setSucc(boolean succ) { this.succ = succ; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ShareFrom getShareFrom() { return shareFrom; }
    public void setShareFrom(ShareFrom shareFrom) { this.shareFrom = shareFrom; }
}

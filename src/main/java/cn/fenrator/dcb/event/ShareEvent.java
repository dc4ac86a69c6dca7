/*
 * Has the same fields, defaults and accessors as ShareClickEvent, but is a separate type, so code
 * can tell the two apart by class. Every string field starts empty rather than null, succ starts
 * false and status starts at 0. Setters store values as given with no checks, so a caller that
 * passes null replaces the empty default and later readers must handle it.
 */
package cn.fenrator.dcb.event;

public class ShareEvent {
    private boolean succ;
    private String title = ""; //标题
    private String image = ""; // 图片地址
    private String fromResource = "";
    private String description = ""; // 描述
    private String linkUrl = "";
    private String msg = "";
    private int status;

    public String getDescription() {
        return description;
    }

    public String getFromResource() {
        return fromResource;
    }

    public String getImage() {
        return image;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFromResource(String fromResource) {
        this.fromResource = fromResource;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

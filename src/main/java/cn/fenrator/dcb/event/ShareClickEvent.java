/*
 * Mutable holder for share details and their outcome: title, image, fromResource, description,
 * linkUrl and msg, plus a succ flag and an int status. Every string field starts as an empty
 * string rather than null, so readers get no null unless a setter stores one. succ starts false
 * and status starts at 0. Each field has a plain getter and setter, with no checks and no link
 * between fields.
 */
package cn.fenrator.dcb.event;

public class ShareClickEvent {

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

/*
 * Holds one card's data: an int pic alongside string id, icon and target URL, all set and read
 * through accessors.
 */
package cn.fenrator.dcb.entity;

public class CardEntity {

    private int pic;
    private String targetUrl;
    private String id;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getPic() {
        return pic;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Prints only pic, under the label CardBean, so two cards that differ only in id, icon or URL
     * produce the same text.
     */
    @Override
    public String toString() {
        return "CardBean{" +
                "pic=" + pic +
                '}';
    }
}

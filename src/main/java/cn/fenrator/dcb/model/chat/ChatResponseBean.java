/*
 * Describes one service entry in a chat reply: title, subtitle, tag text, icon, target URL and an
 * id, plus two int display controls.
 */
package cn.fenrator.dcb.model.chat;

public class ChatResponseBean {

    private String tagText;//标签文本
    private String icon;
    /**
     * showArrow is an int rather than a boolean, so callers must decide which numbers mean "show";
     * an unset value reads 0.
     */
    private int showArrow;//是否显示箭头
    /**
     * showType is a plain int with no constants in this class, so its meaning lives with whatever
     * code reads it.
     */
    private int showType;//展示方式
    private String subTitle;//子标题
    private String targetUrl;//跳转地址
    private String title;//标题
    private String id;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getShowArrow() {
        return showArrow;
    }

    public int getShowType() {
        return showType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTagText() {
        return tagText;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setShowArrow(int showArrow) {
        this.showArrow = showArrow;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * A list row for a multi-type list: the view type goes to QuickMultipleEntity, while the four
 * display values (a title-kind int, a target URL, a title and a subtitle) stay here and can be
 * changed through setters after construction.
 */
package cn.fenrator.dcb.entity;

public class AllCommonIremMultipleEntity extends QuickMultipleEntity {
    int titleType;
    String targetUrl;
    String title;
    String subTitle;

    /**
     * The itemViewType is forwarded first because Java requires the super call to run before
     * anything else; the other values are stored as given, nulls included.
     */
    public AllCommonIremMultipleEntity(Integer itemViewType, int titleType, String targetUrl, String title, String subTitle) {
        super(itemViewType);
        this.titleType = titleType;
        this.targetUrl = targetUrl;
        this.title = title;
        this.subTitle = subTitle;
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

    public int getTitleType() {
        return titleType;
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

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
}

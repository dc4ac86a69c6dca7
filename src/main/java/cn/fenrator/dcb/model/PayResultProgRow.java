/*
 * One row of a pay result progress display, made of a title, a showType, a description and an
 * imgRes. The constructor sets all four together, and setters can change them later.
 */
package cn.fenrator.dcb.model;

public class PayResultProgRow {
    private String title;
    private int showType;
    private String  description;
    /**
     * Held as an int, unlike the text fields, and its values are not interpreted here.
     */
    private int imgRes;

    /**
     * Takes its arguments in the order title, showType, description, imgRes, so the two int
     * arguments must not be swapped.
     */
    public PayResultProgRow(String title, int showType,String description,int imgRes) {
        this.title = title;
        this.showType = showType;
        this.description =description;
        this.imgRes =imgRes;
    }

    public String getDescription() {
        return description;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

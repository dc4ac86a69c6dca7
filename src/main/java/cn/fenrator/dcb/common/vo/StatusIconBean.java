/*
 * Describes one menu entry with a name, an open flag, several icon and image strings, a label,
 * three target URLs, an order string and a status description, and exposes it through IMenuItem.
 * getTitle and getSubTitle both return name, so code using only the interface never sees label.
 * Every string starts empty, so getters return "" until set.
 */
package cn.fenrator.dcb.common.vo;

final public class StatusIconBean implements IMenuItem {
    private String name = "";
    /**
     * Defaults to false; neither constructor sets it, so only setOpen changes it.
     */
    private boolean open;

    private String icon = "";
    private String pressedIcon = "";
    private String largeIcon = "";
    private String pressedLargeIcon = "";
    private String label = "";
    private String targetUrl = "";
    private String rightTargetUrl = "";
    private String leftTargetUrl = "";
    private String bottomOrder = "";

    public String getOpeningStatusDesc() {
        return openingStatusDesc;
    }

    public void setOpeningStatusDesc(String openingStatusDesc) {
        this.openingStatusDesc = openingStatusDesc;
    }

    private String openingStatusDesc = "";
    private String image = "";

    /**
     * Leaves every field at its initialiser: empty strings and open false.
     */
    public StatusIconBean() {
    }

    /**
     * Sets seven fields; rightTargetUrl, leftTargetUrl, bottomOrder, openingStatusDesc and image
     * keep their empty defaults and open stays false. Arguments are stored as given, so a null
     * argument makes that getter return null.
     */
    public StatusIconBean(String name, String icon, String pressedIcon, String largeIcon, String pressedLargeIcon, String label, String targetUrl) {
        this.name = name;
        this.icon = icon;
        this.pressedIcon = pressedIcon;
        this.largeIcon = largeIcon;
        this.pressedLargeIcon = pressedLargeIcon;
        this.label = label;
        this.targetUrl = targetUrl;
    }

    public String getBottomOrder() {
        return bottomOrder;
    }

    public void setBottomOrder(String bottomOrder) {
        this.bottomOrder = bottomOrder;
    }

    /**
     * Satisfies IMenuItem and returns the small icon, not largeIcon or pressedIcon.
     */
    @Override
    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getLeftTargetUrl() {
        return leftTargetUrl;
    }

    public String getName() {
        return name;
    }


    public String getPressedIcon() {
        return pressedIcon;
    }

    public String getPressedLargeIcon() {
        return pressedLargeIcon;
    }

    public String getRightTargetUrl() {
        return rightTargetUrl;
    }


    public boolean isOpen() {
        return open;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setLeftTargetUrl(String leftTargetUrl) {
        this.leftTargetUrl = leftTargetUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setPressedIcon(String pressedIcon) {
        this.pressedIcon = pressedIcon;
    }

    public void setPressedLargeIcon(String pressedLargeIcon) {
        this.pressedLargeIcon = pressedLargeIcon;
    }

    public void setRightTargetUrl(String rightTargetUrl) {
        this.rightTargetUrl = rightTargetUrl;
    }

    @Override
    public String getSubTitle() {
        return name;
    }

    @Override
    public String getTitle() {
        return name;
    }
}

/*
 * Holds a tab's type, name, icon and selected flag, all mutable through setters.
 */
package cn.fenrator.dcb.common.vo;

/** An order type shown as a selectable tab. */
public class SimpleIconBean {
    private String type;
    private String name;
    private String icon;
    /**
     * Starts false. This class does not clear other tabs, so whoever selects one must unselect the
     * rest.
     */
    private boolean selected;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

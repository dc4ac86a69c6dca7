/*
 * Describes a menu tab bar: normal and active font colours, an id, an isHumpStyle value and a list
 * of MenuListBean entries. Each entry has display names, a sort number, a page type, normal and
 * active icons, a control id and a page target URL. The class holds data only, with no sorting or
 * lookup.
 */
package cn.fenrator.dcb.model;

import java.util.List;

public class MenuTabBean {

    /**
     * Colours are kept as Strings, and no parsing happens in this class.
     */
    private String fontColor;
    private String fontColorActive;
    private String id;
    /**
     * Stored as an int with getter getIsHumpStyle, not as a boolean; it is 0 when unset.
     */
    private int isHumpStyle;
    /**
     * Kept in the order it was set; the sortNo on each entry is not applied here.
     */
    private List<MenuListBean> menuList;

    public String getFontColor() {
        return fontColor;
    }

    public String getFontColorActive() {
        return fontColorActive;
    }

    public String getId() {
        return id;
    }

    public int getIsHumpStyle() {
        return isHumpStyle;
    }

    public List<MenuListBean> getMenuList() {
        return menuList;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontColorActive(String fontColorActive) {
        this.fontColorActive = fontColorActive;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHumpStyle(int isHumpStyle) {
        this.isHumpStyle = isHumpStyle;
    }

    public void setMenuList(List<MenuListBean> menuList) {
        this.menuList = menuList;
    }

    /**
     * One menu entry; icon and iconActive are separate Strings, and each is null until set.
     */
    public static class MenuListBean {

        private String name;
        /**
         * Holds ordering data only; nothing in this class sorts by it.
         */
        private int sortNo;
        /**
         * An int whose values are not interpreted in this class; it defaults to 0.
         */
        private int pageType;
        private String iconActive;
        /**
         * controlId and controlName are separate Strings, and nothing here checks that they match.
         */
        private String controlId;
        private String pageTargetUrl;
        private String controlName;
        private String icon;

        public String getControlId() {
            return controlId;
        }

        public String getControlName() {
            return controlName;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconActive() {
            return iconActive;
        }

        public String getName() {
            return name;
        }

        public String getPageTargetUrl() {
            return pageTargetUrl;
        }

        public int getPageType() {
            return pageType;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setControlId(String controlId) {
            this.controlId = controlId;
        }

        public void setControlName(String controlName) {
            this.controlName = controlName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconActive(String iconActive) {
            this.iconActive = iconActive;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPageTargetUrl(String pageTargetUrl) {
            this.pageTargetUrl = pageTargetUrl;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }
    }
}

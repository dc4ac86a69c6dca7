/*
 * Describes one page: its identifiers (pageId, skeletonId, configName), page-wide settings in
 * PageCfgBean, and the list of ModuleDataBean modules. Each module reports its own item type
 * through its getItemType lookup, so this class only stores and returns the list. Nothing here
 * sorts modules by sortNo, fills defaults or checks that the identifiers are set; every field
 * stays null until its setter runs.
 */
package cn.fenrator.dcb.model.common;

import java.util.List;

public class PageBean {

    private String configName;
    private PageCfgBean pageCfg;
    private String pageId;
    private String skeletonId;
    /**
     * Kept as the same list reference that was set, in its given order; an empty list and null are
     * both passed through unchanged.
     */
    private List<ModuleDataBean> moduleData;

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public PageCfgBean getPageCfg() {
        return pageCfg;
    }

    public void setPageCfg(PageCfgBean pageCfg) {
        this.pageCfg = pageCfg;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getSkeletonId() {
        return skeletonId;
    }

    public void setSkeletonId(String skeletonId) {
        this.skeletonId = skeletonId;
    }

    public List<ModuleDataBean> getModuleData() {
        return moduleData;
    }

    public void setModuleData(List<ModuleDataBean> moduleData) {
        this.moduleData = moduleData;
    }


    /**
     * Static nested, so mappers can build it without a PageBean instance; it holds only flags,
     * counts and source strings.
     */
    public static class PageCfgBean {

        /**
         * An int count stored as given, with no bound and no link to floatWindowSource.
         */
        private int floatWindowNum;
        /**
         * Position is a free string, not a code or number; no allowed values are checked.
         */
        private String floatWindowPosition;
        private int floatWindowType;
        /**
         * Each is field is an int switch, so a new instance reads 0. Nothing links a switch to its
         * source string, so isPopup may be nonzero while popupSource is null.
         */
        private int isBulletinBoard;
        private int isFloatWindow;
        private int isPopup;
        private int isScan;
        private int isSearch;
        /**
         * The source fields are plain strings kept as set; their format is not parsed or checked
         * here.
         */
        private String floatWindowSource;
        private String popupSource;
        private String searchSource;
        /**
         * Declared last, though its accessors come first; the order of fields and methods has no
         * effect.
         */
        private String bulletinBoardSource;

        public String getBulletinBoardSource() {
            return bulletinBoardSource;
        }

        public void setBulletinBoardSource(String bulletinBoardSource) {
            this.bulletinBoardSource = bulletinBoardSource;
        }

        public int getFloatWindowNum() {
            return floatWindowNum;
        }

        public void setFloatWindowNum(int floatWindowNum) {
            this.floatWindowNum = floatWindowNum;
        }

        public String getFloatWindowPosition() {
            return floatWindowPosition;
        }

        public void setFloatWindowPosition(String floatWindowPosition) {
            this.floatWindowPosition = floatWindowPosition;
        }

        public int getFloatWindowType() {
            return floatWindowType;
        }

        public void setFloatWindowType(int floatWindowType) {
            this.floatWindowType = floatWindowType;
        }

        public int getIsBulletinBoard() {
            return isBulletinBoard;
        }

        public void setIsBulletinBoard(int isBulletinBoard) {
            this.isBulletinBoard = isBulletinBoard;
        }

        public int getIsFloatWindow() {
            return isFloatWindow;
        }

        public void setIsFloatWindow(int isFloatWindow) {
            this.isFloatWindow = isFloatWindow;
        }

        public int getIsPopup() {
            return isPopup;
        }

        public void setIsPopup(int isPopup) {
            this.isPopup = isPopup;
        }

        public int getIsScan() {
            return isScan;
        }

        public void setIsScan(int isScan) {
            this.isScan = isScan;
        }

        public int getIsSearch() {
            return isSearch;
        }

        public void setIsSearch(int isSearch) {
            this.isSearch = isSearch;
        }

        public String getFloatWindowSource() {
            return floatWindowSource;
        }

        public void setFloatWindowSource(String floatWindowSource) {
            this.floatWindowSource = floatWindowSource;
        }

        public String getPopupSource() {
            return popupSource;
        }

        public void setPopupSource(String popupSource) {
            this.popupSource = popupSource;
        }

        public String getSearchSource() {
            return searchSource;
        }

        public void setSearchSource(String searchSource) {
            this.searchSource = searchSource;
        }
    }
}

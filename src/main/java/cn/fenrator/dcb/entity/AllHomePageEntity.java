/*
 * Models the data for one home page as a tree: page settings and address strings at the top, then
 * three section beans (an in-Guizhou grid, a city list and a goods block) plus a list of top
 * background entries. Most leaves are ServiceListBean entries, so entries in every section share
 * one shape. The goods block nests further into half-cell groups, each with its own item list.
 * Every member is a plain field whose getter and setter store and return the reference unchanged,
 * so absent parts read as null and int fields read as 0.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.PageBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

/**
 * 贵州省首页需要的类
 */

public class AllHomePageEntity {

    /**
     * Uses the nested PageCfgBean type of PageBean, so this field carries only the page
     * configuration, not a whole PageBean.
     */
    private PageBean.PageCfgBean page;
    private String addressInfo;
    /**
     * Kept as text rather than a boolean: callers compare its string value themselves and must
     * handle null when it was never set.
     */
    private String isShowAdd;
    /**
     * Stored beside addressInfo as a separate string; the class never derives one from the other.
     */
    private String locationAdd;
    /**
     * Each section bean below stays null until its setter runs, so a page missing a section yields
     * null from the matching getter rather than an empty bean.
     */
    private InGuiZhouItemBean inGuiZhouItem;
    private CityItemBean cityItem;
    private GuiZhouGoodsBean guiZhouGoods;
    /**
     * Top background entries reuse ServiceListBean, the same record type as the section items, and
     * are kept in list order.
     */
    private List<ServiceListBean> topBackgroundPic;

    public String getIsShowAdd() {
        return isShowAdd;
    }

    public void setIsShowAdd(String isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public String getLocationAdd() {
        return locationAdd;
    }

    public void setLocationAdd(String locationAdd) {
        this.locationAdd = locationAdd;
    }

    public String getAddressInfo() {
        return addressInfo;
    }


    public InGuiZhouItemBean getInGuiZhouItem() {
        return inGuiZhouItem;
    }


    public CityItemBean getCityItem() {
        return cityItem;
    }


    public GuiZhouGoodsBean getGuiZhouGoods() {
        return guiZhouGoods;
    }

    public List<ServiceListBean> getTopBackgroundPic() {
        return topBackgroundPic;
    }

    public void setTopBackgroundPic(List<ServiceListBean> topBackgroundPic) {
        this.topBackgroundPic = topBackgroundPic;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setInGuiZhouItem(InGuiZhouItemBean inGuiZhouItem) {
        this.inGuiZhouItem = inGuiZhouItem;
    }

    public void setCityItem(CityItemBean cityItem) {
        this.cityItem = cityItem;
    }

    public void setGuiZhouGoods(GuiZhouGoodsBean guiZhouGoods) {
        this.guiZhouGoods = guiZhouGoods;
    }

    public PageBean.PageCfgBean getPage() {
        return page;
    }

    public void setPage(PageBean.PageCfgBean page) {
        this.page = page;
    }

    /**
     * A section whose items are grouped: the outer list holds the groups and each inner list holds
     * one group's entries. Header text (title, subTitle), a link label and URL (targetText,
     * targetUrl), a background string and a titleType int sit alongside them.
     */
    public static class InGuiZhouItemBean {
        private String background;
        /**
         * Two levels of lists: for example, items.get(1).get(0) is the first entry of the second
         * group. Nothing here keeps the inner lists equal in length or non-null.
         */
        private List<List<ServiceListBean>> items;

        private String subTitle;
        private String targetText;
        private String targetUrl;
        private String title;

        /**
         * titleType is declared further down the class, which Java allows for these accessors; it
         * reads 0 when never set.
         */
        public int getTitleType() {
            return titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        /**
         * Because this is a primitive int, a missing value cannot be told apart from an explicit
         * 0.
         */
        private int titleType;

        public String getBackground() {
            return background;
        }

        public List<List<ServiceListBean>> getItems() {
            return items;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTargetText() {
            return targetText;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }


        public void setBackground(String background) {
            this.background = background;
        }

        public void setItems(List<List<ServiceListBean>> items) {
            this.items = items;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTargetText(String targetText) {
            this.targetText = targetText;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Has the same header fields as InGuiZhouItemBean, but items is a single flat list rather than
     * a list of groups, so code handling both sections must not treat their items the same way.
     */
    public static class CityItemBean {
        private String background;
        private List<ServiceListBean> items;
        private String subTitle;
        private String targetText;
        private String targetUrl;
        private String title;
        /**
         * Defaults to 0 when never set, so callers that branch on titleType get the 0 case for a
         * missing value.
         */
        private int titleType;

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        public int getTitleType() {
            return titleType;
        }

        public String getBackground() {
            return background;
        }

        public List<ServiceListBean> getItems() {
            return items;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTargetText() {
            return targetText;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }


        public void setBackground(String background) {
            this.background = background;
        }

        public void setItems(List<ServiceListBean> items) {
            this.items = items;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTargetText(String targetText) {
            this.targetText = targetText;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * A goods section with several independent collections: items and fullCellGoods (both flat
     * ServiceListBean lists), halfCellGoods (groups of HalfCellGoodsBean) and a single
     * martPosition entry. Display strings for colour, picture, id, state and link sit alongside
     * them.
     */
    public static class GuiZhouGoodsBean {
        /**
         * The colour and picture values are raw strings; this class checks neither format.
         */
        private String backgroundColor;
        private String backgroundPic;
        /**
         * fullCellGoods and items share an element type but are separate lists, and filling one
         * never fills the other.
         */
        private List<ServiceListBean> fullCellGoods;
        /**
         * Each element is a HalfCellGoodsBean that carries its own id, link, picture string and
         * item list.
         */
        private List<HalfCellGoodsBean> halfCellGoods;
        private String id;
        private List<ServiceListBean> items;
        /**
         * A single entry rather than a list; it is null when never set.
         */
        private ServiceListBean martPosition;
        /**
         * stateId and stateName are stored side by side with no check that they belong together.
         */
        private String stateId;
        private String stateName;
        private String targetUrl;
        private String title;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBackgroundPic() {
            return backgroundPic;
        }

        public List<ServiceListBean> getFullCellGoods() {
            return fullCellGoods;
        }

        public List<HalfCellGoodsBean> getHalfCellGoods() {
            return halfCellGoods;
        }

        public String getId() {
            return id;
        }

        public List<ServiceListBean> getItems() {
            return items;
        }

        public ServiceListBean getMartPosition() {
            return martPosition;
        }

        public String getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBackgroundPic(String backgroundPic) {
            this.backgroundPic = backgroundPic;
        }

        public void setFullCellGoods(List<ServiceListBean> fullCellGoods) {
            this.fullCellGoods = fullCellGoods;
        }

        public void setHalfCellGoods(List<HalfCellGoodsBean> halfCellGoods) {
            this.halfCellGoods = halfCellGoods;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItems(List<ServiceListBean> items) {
            this.items = items;
        }

        public void setMartPosition(ServiceListBean martPosition) {
            this.martPosition = martPosition;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One half-cell group: an id, a target URL, a picture string and the entries shown in that
         * group.
         */
        public static class HalfCellGoodsBean {

            /**
             * The field and both accessors use the spelling backgrounPic, so any name-based
             * mapping binds to exactly that spelling; renaming one without the others splits the
             * property.
             */
            private String backgrounPic;
            private String id;
            private List<ServiceListBean> items;
            private String targetUrl;

            public String getBackgrounPic() {
                return backgrounPic;
            }

            public String getId() {
                return id;
            }

            public List<ServiceListBean> getItems() {
                return items;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setBackgrounPic(String backgrounPic) {
                this.backgrounPic = backgrounPic;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItems(List<ServiceListBean> items) {
                this.items = items;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

        }

        /**
         * A flat goods record with price, category, division, state, strategy and display fields,
         * all held as plain values with direct accessors.
         */
        public static class ItemsBeanXXX {

            /**
             * amt and discountAmt are strings, so no arithmetic or rounding happens here; callers
             * parse them if they need numbers.
             */
            private String amt;
            private String categoryId;
            private String discountAmt;
            /**
             * divisionId and divisionName, like the other id and name pairs here, are independent
             * strings with no cross-check.
             */
            private String divisionId;
            private String divisionName;
            private String icon;
            /**
             * iconHeight and iconWidth are ints that default to 0, so a record without sizes
             * reports a 0 by 0 icon. A caller that divides one by the other, for example width 0
             * by height 0 in integer arithmetic, would throw ArithmeticException unless it guards
             * against zero.
             */
            private int iconHeight;
            private int iconWidth;
            private String id;
            /**
             * With the wildcard element type, getRemark gives elements back only as Object, so
             * callers must cast them, and setRemark accepts a list of any element type.
             */
            private List<?> remark;
            private String rootCategoryId;
            private String rootCategoryIdMsg;
            /**
             * An int count that defaults to 0 when never set.
             */
            private int sales;
            private String stateId;
            private String stateName;
            private String strategyId;
            private String strategyName;
            private String subTitle;
            private String targetUrl;
            private String title;
            /**
             * A primitive int, so it reads 0 when never set.
             */
            private int version;

            public String getAmt() {
                return amt;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getDiscountAmt() {
                return discountAmt;
            }

            public String getDivisionId() {
                return divisionId;
            }

            public String getDivisionName() {
                return divisionName;
            }

            public String getIcon() {
                return icon;
            }

            public int getIconHeight() {
                return iconHeight;
            }

            public int getIconWidth() {
                return iconWidth;
            }

            public String getId() {
                return id;
            }

            public List<?> getRemark() {
                return remark;
            }

            public String getRootCategoryId() {
                return rootCategoryId;
            }

            public String getRootCategoryIdMsg() {
                return rootCategoryIdMsg;
            }

            public int getSales() {
                return sales;
            }

            public String getStateId() {
                return stateId;
            }

            public String getStateName() {
                return stateName;
            }

            public String getStrategyId() {
                return strategyId;
            }

            public String getStrategyName() {
                return strategyName;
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

            public int getVersion() {
                return version;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setDiscountAmt(String discountAmt) {
                this.discountAmt = discountAmt;
            }

            public void setDivisionId(String divisionId) {
                this.divisionId = divisionId;
            }

            public void setDivisionName(String divisionName) {
                this.divisionName = divisionName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIconHeight(int iconHeight) {
                this.iconHeight = iconHeight;
            }

            public void setIconWidth(int iconWidth) {
                this.iconWidth = iconWidth;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRemark(List<?> remark) {
                this.remark = remark;
            }

            public void setRootCategoryId(String rootCategoryId) {
                this.rootCategoryId = rootCategoryId;
            }

            public void setRootCategoryIdMsg(String rootCategoryIdMsg) {
                this.rootCategoryIdMsg = rootCategoryIdMsg;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public void setStateId(String stateId) {
                this.stateId = stateId;
            }

            public void setStateName(String stateName) {
                this.stateName = stateName;
            }

            public void setStrategyId(String strategyId) {
                this.strategyId = strategyId;
            }

            public void setStrategyName(String strategyName) {
                this.strategyName = strategyName;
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

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }


}

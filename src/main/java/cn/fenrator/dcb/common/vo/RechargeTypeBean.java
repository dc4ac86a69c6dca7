/*
 * Describes one payment option for a list row through mutable fields with getters and setters,
 * plus a list of Info notes. Only infos has a starting value. The other strings are null and
 * iconResourceId is 0 until set.
 */
package cn.fenrator.dcb.common.vo;

import java.util.ArrayList;
import java.util.List;

/** A way to pay shown in the pay-type list. */
public class RechargeTypeBean {
    private String code;
    private String typeName;
    private String methodName;
    private int iconResourceId;
    private String cardName;
    private String discountCount;
    private String desc;
    private String unioDesc;
    /**
     * Starts as an empty ArrayList, so getInfos returns non-null unless setInfos(null) is called.
     */
    private List<Info> infos = new ArrayList<>();

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getMethodName() { return methodName; }
    public void setMethodName(String methodName) { this.methodName = methodName; }
    public int getIconResourceId() { return iconResourceId; }
    public void setIconResourceId(int iconResourceId) { this.iconResourceId = iconResourceId; }
    public String getCardName() { return cardName; }
    public void setCardName(String cardName) { this.cardName = cardName; }
    public String getDiscountCount() { return discountCount; }
    public void setDiscountCount(String discountCount) { this.discountCount = discountCount; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getUnioDesc() { return unioDesc; }
    public void setUnioDesc(String unioDesc) { this.unioDesc = unioDesc; }
    /**
     * Returns the held list itself, so adding to it changes this bean's infos.
     */
    public List<Info> getInfos() { return infos; }
    /**
     * Stores the caller's list reference, so later changes made through that list show up here.
     */
    public void setInfos(List<Info> infos) { this.infos = infos; }

    /** A note shown under the pay type: icon and title. */
    public static class Info {
        /**
         * Both fields start null until their setters run.
         */
        private String icon;
        private String title;

        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}

/*
 * Pairs a name with a tabType String.
 */
package cn.fenrator.dcb.model;

public class OrderBean {
    String name;
    String tabType;

    /**
     * The only constructor, so both values must be given when the object is created.
     */
    public OrderBean(String name, String tabType) {
        this.name = name;
        this.tabType = tabType;
    }

    public String getName() {
        return name;
    }


    public String getTabType() {
        return tabType;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setTabType(String tabType) {
        this.tabType = tabType;
    }
}

/*
 * Pairs a list of GovSpecialEntity tabs with an icon string; both are set once in the constructor
 * and read back unchanged.
 */
package cn.fenrator.dcb.entity;

import java.util.List;

public class GovDoworkTabEntity {
    private List<GovSpecialEntity> tabs;
    private String icon;

    public GovDoworkTabEntity( List<GovSpecialEntity> tabs, String icon) {
        this.tabs = tabs;
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }
    public List<GovSpecialEntity> getTabs() {
        return tabs;
    }
}

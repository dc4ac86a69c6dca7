/*
 * Bean pairing a target's display name with an int resource id, which is zero until set.
 */
package cn.fenrator.dcb.common.model;

/** A share target shown in the share grid. */
public class ShareItem {
    private String name;
    private int resourceId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}

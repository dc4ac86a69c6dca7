/*
 * One permission's name, title, full description and short description, set only by the
 * constructor, since the class has no setters.
 */
package cn.fenrator.dcb.common.model;

public class PermissionBean {

    private String permissionDesc;
    private String permissionName;
    private String permissionTitle;
    private String simpleDesc;

    /**
     * Parameters come as name, title, description, short description, an order that differs from
     * the field declarations; null values are stored as given.
     */
    public PermissionBean(String permissionName, String permissionTitle, String permissionDesc,String simpleDesc) {
        this.permissionName = permissionName;
        this.permissionTitle = permissionTitle;
        this.permissionDesc = permissionDesc;
        this.simpleDesc = simpleDesc;

    }

    public String getPermissionDesc() {
        return this.permissionDesc;
    }

    public String getPermissionName() {
        return this.permissionName;
    }

    public String getPermissionTitle() {
        return this.permissionTitle;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }
}

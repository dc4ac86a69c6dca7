/*
 * Pairs a title and subtitle with a type code and a permissions string for one entry in a
 * permission list.
 */
package cn.fenrator.dcb.model;

public class UserPermission {

    private String title;
    private String subTitle;
    private int type;
    /**
     * PERMISSION_TYPE (1) and REVOKE_TYPE (2) are the named type codes; the constructor and
     * setType accept any int without checking it against them.
     */
    public final static int PERMISSION_TYPE = 1;
    public final static int REVOKE_TYPE = 2;
    /**
     * Permissions are held as a single String, not as a collection.
     */
    private String mPermissions;

    public UserPermission(String title, String subTitle, int type, String mPermissions) {
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.mPermissions = mPermissions;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getmPermissions() {
        return mPermissions;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setmPermissions(String mPermissions) {
        this.mPermissions = mPermissions;
    }
}

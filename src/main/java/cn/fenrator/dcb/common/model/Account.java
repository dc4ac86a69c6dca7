/*
 * Plain bean of a bound account's user id, phone, avatar, creation time and whether it is the
 * user's own. Strings start null and the flag starts false.
 */
package cn.fenrator.dcb.common.model;

/** A family account bound to the user. */
public class Account {
    private String userId;
    private String phone;
    private String avatar;
    /**
     * The creation time is kept as unparsed text.
     */
    private String createTime;
    /**
     * Stays false unless setOneself(true) is called.
     */
    private boolean oneself;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isOneself() {
        return oneself;
    }

    public void setOneself(boolean oneself) {
        this.oneself = oneself;
    }
}

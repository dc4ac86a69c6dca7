/*
 * Carries two boolean flags, isRegist and isRealName, with plain getters and setters; both read
 * false until set.
 */
package cn.fenrator.dcb.common.model;

public class PhoneExiteResp {
    boolean isRealName;
    boolean isRegist;

    public boolean isRealName() {
        return isRealName;
    }

    public boolean isRegist() {
        return isRegist;
    }

    public void setRealName(boolean realName) {
        isRealName = realName;
    }

    public void setRegist(boolean regist) {
        isRegist = regist;
    }
}

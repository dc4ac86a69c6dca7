/*
 * Carries an auth card number and an auth name as strings through plain getters and setters; both
 * start as null.
 */
package cn.fenrator.dcb.common.model;

public class CardGoneBean {
    String authCardNo;
    String authName;

    public String getAuthCardNo() {
        return authCardNo;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthCardNo(String authCardNo) {
        this.authCardNo = authCardNo;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }
}

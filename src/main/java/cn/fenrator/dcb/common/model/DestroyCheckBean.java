/*
 * Holds the outcome of a check: a token, the user's phone number, a destroy flag and a list of
 * detail entries, with plain accessors and no validation.
 */
package cn.fenrator.dcb.common.model;

import java.util.List;

public class DestroyCheckBean {
    private String destroyToken;

    private String userPhone;
    private boolean destroy;
    /**
     * This field is package-private, and getDestroyDetail returns null until setDestroyDetail has
     * been called.
     */
    List<DestroyDetailBean> destroyDetail;

    public List<DestroyDetailBean> getDestroyDetail() {
        return destroyDetail;
    }

    public String getDestroyToken() {
        return destroyToken;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public boolean isDestroy() {
        return destroy;
    }

    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    public void setDestroyDetail(List<DestroyDetailBean> destroyDetail) {
        this.destroyDetail = destroyDetail;
    }

    public void setDestroyToken(String destroyToken) {
        this.destroyToken = destroyToken;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}

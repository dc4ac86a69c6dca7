/*
 * Holds six string parameters for a pay request as a plain bean with getters and setters, no
 * defaults and no checks, so every field is null until set.
 */
package cn.fenrator.dcb.payment.vo;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming the class, so field names with underscores,
 * such as sign_type, stay as written wherever they are read by name.
 */
@Keep
public class TFPayParamBean {

    private String partner;
    private String outmemberno;
    private String sign_type;
    private String sign;
    private String account_type;
    private String page_type;

    public String getAccount_type() {
        return account_type;
    }

    public String getOutmemberno() {
        return outmemberno;
    }

    public String getPage_type() {
        return page_type;
    }

    public String getPartner() {
        return partner;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setOutmemberno(String outmemberno) {
        this.outmemberno = outmemberno;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}

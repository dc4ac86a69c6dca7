/*
 * Holds two independent on/off flags and a URL string that callers fill through setters and read
 * back; nothing is computed or checked, so a fresh instance reports both flags false and the URL
 * null until set.
 */
package cn.fenrator.dcb.entity;

/**
 * 开通状态判断
 */

public class AccountStatusEntity {
    /**
     * A primitive boolean defaults to false, so a status that was never set reads as not enabled.
     */
    private boolean bankCardEnable;
    private boolean  creditPaymentEnable;
    private String creditPaymentOpenUrl;

    public String getCreditPaymentOpenUrl() {
        return creditPaymentOpenUrl;
    }

    public boolean isBankCardEnable() {
        return bankCardEnable;
    }

    public boolean isCreditPaymentEnable() {
        return creditPaymentEnable;
    }

    public void setBankCardEnable(boolean bankCardEnable) {
        this.bankCardEnable = bankCardEnable;
    }

    public void setCreditPaymentEnable(boolean creditPaymentEnable) {
        this.creditPaymentEnable = creditPaymentEnable;
    }

    public void setCreditPaymentOpenUrl(String creditPaymentOpenUrl) {
        this.creditPaymentOpenUrl = creditPaymentOpenUrl;
    }
}

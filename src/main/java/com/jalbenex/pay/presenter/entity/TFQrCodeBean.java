/*
 * Holds the gateway's answer for a payment code: the code number that QrCodeFragment draws, the
 * accounts it may draw on (listed by AccountSelectPopup), element fields, a link and a message.
 * Gson fills all fields by reflection under their exact names, so AccountInfo needs no setters.
 */
package com.jalbenex.pay.presenter.entity;

import java.util.List;

/** The gateway's TFQrCodeBean (Gson bean). */
public class TFQrCodeBean extends TFBaseBackBean {
    /**
     * Null when the answer has no account_list key; AccountSelectPopup then shows no rows, and it
     * marks a row by its position in this list.
     */
    private List<AccountInfo> account_list;
    private String element_data;
    private String element_url;
    private boolean element_complete;
    private String open_url;
    /**
     * The text QRCodeUtil encodes; when it is null or empty the drawing step returns no bitmap, so
     * the code image stays empty.
     */
    private String qrno;
    private String show_msg;

    public List<AccountInfo> getAccount_list() {
        return account_list;
    }

    public void setAccount_list(List<AccountInfo> account_list) {
        this.account_list = account_list;
    }

    public String getElement_data() {
        return element_data;
    }

    public void setElement_data(String element_data) {
        this.element_data = element_data;
    }

    public String getElement_url() {
        return element_url;
    }

    public void setElement_url(String element_url) {
        this.element_url = element_url;
    }

    public boolean isElement_complete() {
        return element_complete;
    }

    public void setElement_complete(boolean element_complete) {
        this.element_complete = element_complete;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public String getQrno() {
        return qrno;
    }

    public void setQrno(String qrno) {
        this.qrno = qrno;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    /** One account the payment code may draw on. */
    public static class AccountInfo {
        /**
         * Only Gson sets these, through reflection. The class is static, so Gson can build it
         * without an enclosing TFQrCodeBean.
         */
        private String accountType, cardTail, cardType, payType;

        public String getAccountType() {
            return accountType;
        }

        public String getCardTail() {
            return cardTail;
        }

        public String getCardType() {
            return cardType;
        }

        public String getPayType() {
            return payType;
        }
    }
}

/*
 * One payment channel in the pay-channels answer: its name and an int show_default value. It
 * extends TFBaseBackBean, so it also carries a result code and message, and it is Serializable so
 * it can go into a Bundle whole.
 */
package com.jalbenex.pay.presenter.entity;

import java.util.List;

/** The gateway's TFTransChannelBean (Gson bean). */
public class TFTransChannelBean extends TFBaseBackBean implements java.io.Serializable {
    private String trans_channel;
    /**
     * Gson leaves this at 0 when the key is missing.
     */
    private int show_default;

    public String getTrans_channel() {
        return trans_channel;
    }

    public void setTrans_channel(String trans_channel) {
        this.trans_channel = trans_channel;
    }

    public int getShow_default() {
        return show_default;
    }

    public void setShow_default(int show_default) {
        this.show_default = show_default;
    }
}

/*
 * Holds the gateway's answer to starting a payment: a sequence number, the chosen channel and the
 * transaction id, next to the result code and message from TFBaseBackBean.
 */
package com.jalbenex.pay.presenter.entity;

import java.util.List;

/** The gateway's TFPayParamBean (Gson bean). */
public class TFPayParamBean extends TFBaseBackBean {
    /**
     * A long, so large numbers from the gateway fit; Gson leaves it at 0 when the key is missing.
     */
    private long seqid;
    private String trans_channel;
    private String transaction_id;

    public long getSeqid() {
        return seqid;
    }

    public void setSeqid(long seqid) {
        this.seqid = seqid;
    }

    public String getTrans_channel() {
        return trans_channel;
    }

    public void setTrans_channel(String trans_channel) {
        this.trans_channel = trans_channel;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }
}

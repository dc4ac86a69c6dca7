/*
 * Holds one bank card as the gateway sends it, with field names that copy the JSON keys, so
 * getters read getBank_logo_url and getCardno. card_type and useable are ints here and read 0 when
 * absent, unlike CardInfo in PayEntities, which keeps card data as text under keys like cardNo.
 * The bean crosses screens as one JSON string in a Parcel, so every field, including those in
 * TFBaseBackBean, travels without per-field parcel code.
 */
package com.jalbenex.pay.presenter.entity;

import java.util.List;

/** The gateway's TFBankCardInfoBean (Gson bean). */
public class TFBankCardInfoBean extends TFBaseBackBean implements android.os.Parcelable {
    private String bank_logo_url;
    private String bank_name;
    private int card_type;
    private String cardno;
    /**
     * seqid is a long here, while CardInfo's seqId is a nullable Int.
     */
    private long seqid;
    private String trans_channel;
    /**
     * 0 when the JSON has no useable key.
     */
    private int useable;

    public String getBank_logo_url() {
        return bank_logo_url;
    }

    public void setBank_logo_url(String bank_logo_url) {
        this.bank_logo_url = bank_logo_url;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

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

    public int getUseable() {
        return useable;
    }

    public void setUseable(int useable) {
        this.useable = useable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson also writes the fields inherited from TFBaseBackBean, so the copy made on the other
        // side keeps them.
        dest.writeString(com.blankj.utilcode.util.GsonUtils.toJson(this));
    }

    /**
     * The platform finds this public static CREATOR by name when it unparcels. It reads back the
     * single string that writeToParcel wrote.
     */
    public static final Creator<TFBankCardInfoBean> CREATOR = new Creator<TFBankCardInfoBean>() {
        @Override
        public TFBankCardInfoBean createFromParcel(android.os.Parcel source) {
            return com.blankj.utilcode.util.GsonUtils.fromJson(source.readString(), TFBankCardInfoBean.class);
        }

        @Override
        public TFBankCardInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new TFBankCardInfoBean[size];
        }
    };
}

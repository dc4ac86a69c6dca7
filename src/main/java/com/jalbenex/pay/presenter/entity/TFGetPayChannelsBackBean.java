/*
 * Holds the gateway's answer that lists the ways to pay one order: bank cards, payment channels,
 * the order's name, number and amount, and two balance accounts (purse and wallet), each with a
 * balance, name, links, an int usable value and a shortfall flag. Gson fills and writes the fields
 * under their exact names, so each field name has to match the gateway's key. To pass between
 * screens, the object goes through a Parcel as one JSON string and is rebuilt with Gson, so a new
 * field needs no parcel code of its own.
 */
package com.jalbenex.pay.presenter.entity;

import java.util.List;

/** The gateway's TFGetPayChannelsBackBean (Gson bean). */
public class TFGetPayChannelsBackBean extends TFBaseBackBean implements android.os.Parcelable {
    /**
     * Stays null when the answer has no card_infos key, so readers must check for null before
     * iterating.
     */
    private List<TFBankCardInfoBean> card_infos;
    private String card_url;
    private String element_data;
    private String element_url;
    private boolean element_complete;
    private String goods_name;
    private String out_trade_no;
    /**
     * The amount is kept as a double as sent; Gson leaves it at 0.0 when the key is missing.
     */
    private double total_fee;
    private List<TFTransChannelBean> trans_channels;
    private String transaction_id;
    /**
     * The balance is kept as the gateway's text, not as a number, so it is shown as given and
     * never parsed here.
     */
    private String purse_balance;
    private String purse_name;
    private String purse_recharge_url;
    private String purse_url;
    /**
     * An int, not a boolean; Gson leaves it at 0 when the key is missing.
     */
    private int purse_useable;
    /**
     * Gson leaves this false when the key is missing.
     */
    private boolean purse_balance_not_enough;
    private String wallet_balance;
    private String wallet_name;
    private String wallet_recharge_url;
    private String wallet_url;
    /**
     * Same int form as purse_useable: 0 when the key is missing.
     */
    private int wallet_useable;
    private boolean wallet_balance_not_enough;

    public List<TFBankCardInfoBean> getCard_infos() {
        return card_infos;
    }

    public void setCard_infos(List<TFBankCardInfoBean> card_infos) {
        this.card_infos = card_infos;
    }

    public String getCard_url() {
        return card_url;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public List<TFTransChannelBean> getTrans_channels() {
        return trans_channels;
    }

    public void setTrans_channels(List<TFTransChannelBean> trans_channels) {
        this.trans_channels = trans_channels;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getPurse_balance() {
        return purse_balance;
    }

    public void setPurse_balance(String purse_balance) {
        this.purse_balance = purse_balance;
    }

    public String getPurse_name() {
        return purse_name;
    }

    public void setPurse_name(String purse_name) {
        this.purse_name = purse_name;
    }

    public String getPurse_recharge_url() {
        return purse_recharge_url;
    }

    public void setPurse_recharge_url(String purse_recharge_url) {
        this.purse_recharge_url = purse_recharge_url;
    }

    public String getPurse_url() {
        return purse_url;
    }

    public void setPurse_url(String purse_url) {
        this.purse_url = purse_url;
    }

    public int getPurse_useable() {
        return purse_useable;
    }

    public void setPurse_useable(int purse_useable) {
        this.purse_useable = purse_useable;
    }

    public boolean isPurse_balance_not_enough() {
        return purse_balance_not_enough;
    }

    public void setPurse_balance_not_enough(boolean purse_balance_not_enough) {
        this.purse_balance_not_enough = purse_balance_not_enough;
    }

    public String getWallet_balance() {
        return wallet_balance;
    }

    public void setWallet_balance(String wallet_balance) {
        this.wallet_balance = wallet_balance;
    }

    public String getWallet_name() {
        return wallet_name;
    }

    public void setWallet_name(String wallet_name) {
        this.wallet_name = wallet_name;
    }

    public String getWallet_recharge_url() {
        return wallet_recharge_url;
    }

    public void setWallet_recharge_url(String wallet_recharge_url) {
        this.wallet_recharge_url = wallet_recharge_url;
    }

    public String getWallet_url() {
        return wallet_url;
    }

    public void setWallet_url(String wallet_url) {
        this.wallet_url = wallet_url;
    }

    public int getWallet_useable() {
        return wallet_useable;
    }

    public void setWallet_useable(int wallet_useable) {
        this.wallet_useable = wallet_useable;
    }

    public boolean isWallet_balance_not_enough() {
        return wallet_balance_not_enough;
    }

    public void setWallet_balance_not_enough(boolean wallet_balance_not_enough) {
        this.wallet_balance_not_enough = wallet_balance_not_enough;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson writes every field, including the inherited retCode and retMsg and the nested card
        // and channel lists, into one string, so this string is the only thing createFromParcel
        // reads.
        dest.writeString(com.blankj.utilcode.util.GsonUtils.toJson(this));
    }

    public static final Creator<TFGetPayChannelsBackBean> CREATOR = new Creator<TFGetPayChannelsBackBean>() {
        @Override
        public TFGetPayChannelsBackBean createFromParcel(android.os.Parcel source) {
            // Reads back the single string written by writeToParcel, so the two methods must stay
            // in step.
            return com.blankj.utilcode.util.GsonUtils.fromJson(source.readString(), TFGetPayChannelsBackBean.class);
        }

        @Override
        public TFGetPayChannelsBackBean[] newArray(int size) {
            // Array slots start as null; the framework fills them.
            return new TFGetPayChannelsBackBean[size];
        }
    };
}

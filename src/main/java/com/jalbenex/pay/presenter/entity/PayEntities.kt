/*
 * The gateway's answers and requests of the pay SDK's checkout (Gson beans; names as the gateway's JSON).
 */
package com.jalbenex.pay.presenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

/** An order's checkout: amount, payee and the channels it may be paid with; carried between screens as JSON. */
class ChannelDetailsData(
    var transaction_id: String = "", var trans_channel: String = "", var total_fee: String = "0",
    var short_name: String = "", var pwd_checked: String = "", var element_complete: Boolean = true,
    var element_url: String = "", var element_data: String = "", var channel_details: ChannelDetails = ChannelDetails()
) : TFBaseBackBean(), Parcelable {
    /**
     * The whole object is written as one JSON string through GsonUtils, not field by field, so it
     * must be read back by createFromParcel below and nested channels travel with it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(GsonUtils.toJson(this))
    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the platform
     * looks up when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<ChannelDetailsData> {
        /**
         * Every constructor parameter has a default, so the class has a no-argument constructor.
         * Gson starts from those defaults, and a field missing from the JSON keeps them, such as
         * total_fee "0".
         */
        override fun createFromParcel(source: Parcel): ChannelDetailsData =
            GsonUtils.fromJson(source.readString(), ChannelDetailsData::class.java)

        /**
         * An array of nulls of the requested size, as the platform expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<ChannelDetailsData>(size)
    }
}

/**
 * Each channel is nullable. A channel absent from the gateway's answer stays null, so code reading
 * a channel has to check it.
 */
class ChannelDetails(var wallet: Wallet? = null, var coin_purse: CoinPurse? = null, var quick_pay: QuickPay? = null, var wx: Wx? = null)

/**
 * The amount is text, not a number, and defaults to an empty string. walletList stays null when
 * absent.
 */
class Wallet(var walletAlias: String = "", var amount: String = "", var walletList: List<WalletX>? = null)

class CoinPurse(var coinPurseAlias: String = "", var amount: String = "", var coinPurseList: List<WalletX>? = null)

/**
 * cardInfoList is a MutableList, so rows can be added or removed after parsing.
 */
class QuickPay(var amount: String? = null, var addCardUrl: String? = null, var cardInfoList: MutableList<CardInfo>? = null)

/**
 * All Wx values are nullable text and stay null when the gateway omits them.
 */
class Wx(var amount: String? = null, var wx_type: String? = null, var wx_lite_app_id: String? = null, var wx_lite_path: String? = null,
         var wx_lite_user_name: String? = null, var wx_lite_env: String? = null)

/** One account of a wallet or coin purse. */
class WalletX(var vaccAlias: String = "", var amount: String = "")

/** A bank card of quick pay; useable "0" usable, "1" not supported, "-1" the add-card row. */
class CardInfo(var useable: String? = null, var bankName: String? = null, var cardType: String? = null, var cardNo: String? = null,
               var bankLogoUrl: String? = null, var seqId: Int? = null)

/** The answer to reservatePay: trade_state 0/4 paid, 1 failed or unpaid, 3 processing. */
class TFPayBackBean(
    @SerializedName("element_complete") var isElement_complete: Boolean = true, var element_url: String? = null,
    var trade_state: Int = 1, var returnMsg: String? = null, var trade_message: String? = null, var custname: String? = null,
    var goods_name: String? = null, var out_trade_no: String? = null, var total_fee: Double = 0.0
) : TFBaseBackBean(), Parcelable {
    /**
     * Parcelled as one JSON string, as ChannelDetailsData is above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(GsonUtils.toJson(this))
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TFPayBackBean> {
        override fun createFromParcel(source: Parcel): TFPayBackBean = GsonUtils.fromJson(source.readString(), TFPayBackBean::class.java)
        override fun newArray(size: Int) = arrayOfNulls<TFPayBackBean>(size)
    }
}

/**
 * Has the same fields as TFPayBackBean, minus returnMsg and trade_message. It is not Parcelable,
 * and trade_state defaults to 1 when the JSON lacks it.
 */
class TFQueryPayResultBackBean(
    @SerializedName("element_complete") var isElement_complete: Boolean = true, var element_url: String? = null,
    var trade_state: Int = 1, var custname: String? = null, var goods_name: String? = null, var out_trade_no: String? = null,
    var total_fee: Double = 0.0
) : TFBaseBackBean()

class TFCheckPwdBackBean(var phone: String? = null, var rest_time: Int = 0, @get:JvmName("getIs_send_sms") var is_send_sms: Int = 1) : TFBaseBackBean()

/**
 * A request body: seqid defaults to 0 and every other value to null until it is set.
 */
class TFCheckPwdParamBean(var clientRandom: String? = null, var serverRandom: String? = null, var encryptedValue: String? = null,
                          var trans_channel: String? = null, var transaction_id: String? = null, var seqid: Long = 0,
                          var outmemberno: String? = null, var partner: String? = null, var qrno: String? = null)

/**
 * seqid and transaction_id are the only values this request carries.
 */
class TFGetCaptchaParamBean(var seqid: Long = 0, var transaction_id: String? = null)

/**
 * Like the request above, plus the sms value.
 */
class TFCheckCaptchaParamBean(var seqid: Long = 0, var sms: String? = null, var transaction_id: String? = null)

/**
 * Declares no fields of its own; any data it holds is in TFBaseBackBean's fields.
 * TFCheckCaptchaBackBean below is the same.
 */
class TFGetCaptchaBackBean : TFBaseBackBean()

class TFCheckCaptchaBackBean : TFBaseBackBean()

/**
 * A single nullable field, null when the answer lacks it. TFGetTFPayTokenBackBean below does the
 * same for token.
 */
class TFGetTFPayPKeyBackBean(var public_key: String? = null) : TFBaseBackBean()

class TFGetTFPayTokenBackBean(var token: String? = null) : TFBaseBackBean()

/*
 * Drives a payment checkout screen. It takes a ChannelDetailsData from CacheMemoryStaticUtils under "channel_params",
 * lists the payment channels and amounts it holds, and lets the user pay by password or, for the
 * "wx" channel, through WeChat. The fragment acts as the view for five presenters: initKeyboard
 * asks for a server random and a help page URL, and a filled password goes to the password check.
 * A passed check leads either to SmsActivity or straight to submitPay, whose result arrives in
 * onPayResult2. A local broadcast receiver rebuilds the list when a card is picked or added.
 */
package com.jalbenex.pay.ui.fragment

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.lorvatix.mobile.sipedit.grid.GridSipEditText
import com.jalbenex.pay.R
import com.jalbenex.pay.api.imp.TFPayFactory
import com.jalbenex.pay.base.TFBaseFragment
import com.jalbenex.pay.broadcast.LocalBroadcastReceiver
import com.jalbenex.pay.callback.ChannelDetailsView
import com.jalbenex.pay.callback.CheckPwdView
import com.jalbenex.pay.callback.PageUrlView
import com.jalbenex.pay.callback.PayView
import com.jalbenex.pay.callback.PwdRandomView
import com.jalbenex.pay.presenter.entity.ChannelDetailsData
import com.jalbenex.pay.presenter.entity.TFCheckPwdBackBean
import com.jalbenex.pay.presenter.entity.TFCheckPwdParamBean
import com.jalbenex.pay.presenter.entity.TFGetPageUrlBackBean
import com.jalbenex.pay.presenter.entity.TFPayBackBean
import com.jalbenex.pay.presenter.entity.TFPwdRandomBean
import com.jalbenex.pay.presenter.imp.ChannelDetailsPresenter
import com.jalbenex.pay.presenter.imp.PayPresenter
import com.jalbenex.pay.presenter.imp.TFInnerPagePresenter
import com.jalbenex.pay.presenter.imp.TFPayPwdPresenter
import com.jalbenex.pay.presenter.imp.TFPwdKeyboardRandomPresenter
import com.jalbenex.pay.ui.activity.LoadingActivity
import com.jalbenex.pay.ui.activity.SmsActivity
import com.jalbenex.pay.ui.adapter.ItemAdapter
import com.jalbenex.pay.ui.adapter.OnItemClickListener2
import com.jalbenex.pay.utils.DialogManager
import com.jalbenex.pay.utils.DialogUtils
import com.jalbenex.pay.utils.FragmentUtils
import com.jalbenex.pay.utils.PasswordKeyboardUtils
import com.jalbenex.pay.utils.PayResultUtils
import com.jalbenex.pay.utils.TFCardStringUtil
import com.jalbenex.pay.utils.wx.WeChatUtils
import com.jalbenex.pay.utils.wx.WxPayUtils
import com.jalbenex.pay.widget.dialog.NoticeDialog
import com.jalbenex.pay.widget.dialog.NoticeDialogListener
import com.jalbenex.pay.widget.web.WebActivity

/**
 * 收银台
 */
class CheckOutFragment : TFBaseFragment(), PwdRandomView, PayView, CheckPwdView, PageUrlView, ChannelDetailsView {

    /**
     * True when the card at the selected index has useable equal to "0". It is set in
     * refreshPayList and read when the password field empties, where it decides between
     * submitPassword and a toast call.
     */
    private var cardUnusable = true
    /**
     * Filled by onPwdRandom and sent back with the encrypted password in submitPassword, so the
     * random request started in initKeyboard must answer before a check can carry it.
     */
    private var serverRandom = ""
    /**
     * The seqId of the selected card in quick_pay.cardInfoList, or 0 when there is no card at that
     * index. It is sent with both the password check and the pay request.
     */
    private var seqId: Int = 0
    /**
     * Help page URL from onGetPageUrlSuccess, opened by the forget-password button of the failure
     * dialog. It stays at its initial value until that answer arrives.
     */
    private var pageUrl = ""
    private lateinit var broadcastReceiver: LocalBroadcastReceiver
    /**
     * The channel data every step reads. It is first set in initViews, then replaced by
     * onChannelDetails after a card is added.
     */
    private lateinit var entity: ChannelDetailsData

    private lateinit var payPresenter: PayPresenter
    private lateinit var keyboardRandomPresenter: TFPwdKeyboardRandomPresenter
    private lateinit var checkPwdPresenter: TFPayPwdPresenter
    private lateinit var urlPresenter: TFInnerPagePresenter
    private lateinit var channelDetailsPresenter: ChannelDetailsPresenter

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tf_fragment_check_out, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenters are built first because initKeyboard, which initViews can call directly, uses
        // them.
        initPresenters()
        initViews()
    }

    override fun onDestroy() {
        // Unregisters the receiver that registerCardReceiver set up during initViews.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    override fun onBusinessException(errMsg: String) {}

    override fun onDataException() {}

    override fun onGeneralError(errMsg: String) {}

    override fun onNetWorkError() {}

    /**
     * Only a timeout is shown to the user; the other error callbacks above leave the screen as it
     * is.
     */
    override fun onNetWorkTimeout() {
        DialogUtils.showDialog(activity, getString(R.string.network_timeout))
    }

    /**
     * Answer to the request started in initKeyboard. The value is kept for submitPassword and also
     * handed to the password field.
     */
    override fun onPwdRandom(data: TFPwdRandomBean) {
        serverRandom = data.serverRandom
        requireView().findViewById<GridSipEditText>(R.id.pwd_input)
            .setServerRandom(serverRandom)
    }

    /**
     * Handles the answer to submitPay. For the "wx" channel with any trade_state other than 1, the
     * activity is finished and the WeChat step is started: a mini program when wx_type is
     * "wx_lite", otherwise WxPayUtils. The early return skips the checks below. Every other case,
     * including "wx" with trade_state 1, goes on to them.
     */
    override fun onPayResult2(data: TFPayBackBean) {
        CacheMemoryStaticUtils.put("dialog_content", data.retMsg)
        CacheMemoryStaticUtils.put("element_complete", data.isElement_complete)
        if (entity.trans_channel == "wx" && data.trade_state != 1) {
            activity.finish()
            // 是否是极速版微信
            if (entity.channel_details.wx?.wx_type == "wx_lite") {
                val wx = entity.channel_details.wx
                WeChatUtils.APP_ID = wx?.wx_lite_app_id
                WeChatUtils.PATH = wx?.wx_lite_path
                WeChatUtils.USER_NAME = wx?.wx_lite_user_name
                // A wx_lite_env of "1" becomes 1; a missing value gives 0.
                WeChatUtils.MINI_PROGRAM_TYPE = wx?.wx_lite_env?.toInt() ?: 0
                WeChatUtils.newInstance().launchMiniProgram(activity)
            } else {
                WxPayUtils.invoke(activity, data)
            }
            return
        }
        // A trade_state of 3 opens LoadingActivity after a call on the password field; any other
        // state is passed to PayResultUtils as is.
        if (data.trade_state == 3) {
            requireView().findViewById<GridSipEditText>(R.id.pwd_input).n()
            LoadingActivity.start(activity)
        } else {
            PayResultUtils.invoke(data.trade_state)
        }
    }

    override fun onGetPageUrlSuccess(data: TFGetPageUrlBackBean) {
        pageUrl = data.page_url
    }

    /**
     * On a passed check, an is_send_sms of 0 stores the answer under "KEY_CHECK_PWD" and opens
     * SmsActivity; any other value pays at once through submitPay.
     */
    override fun onCheckPwdSuccess(data: TFCheckPwdBackBean) {
        requireView().findViewById<GridSipEditText>(R.id.pwd_input).l()
        if (data.is_send_sms == 0) {
            CacheMemoryStaticUtils.put("KEY_CHECK_PWD", data)
            SmsActivity.start(activity)
        } else {
            submitPay()
        }
    }

    /**
     * A failed check shows retMsg in a dialog whose cancel button offers the forget-password page;
     * retCode is not used.
     */
    override fun onCheckPwdFailed(retCode: String, retMsg: String) {
        requireView().findViewById<GridSipEditText>(R.id.pwd_input).l()
        showForgetPwdDialog(retMsg)
    }

    /**
     * Reached after an ADD_CARD_SUCCESS broadcast. The new data replaces entity, 0 is stored under
     * "KEY_CARD_SELECTED", and the list is rebuilt from the first card.
     */
    override fun onChannelDetails(data: ChannelDetailsData) {
        entity = data
        CacheMemoryStaticUtils.put("channel_params", data)
        CacheMemoryStaticUtils.put("KEY_CARD_SELECTED", 0)
        refreshPayList()
    }

    /**
     * Everything below reads entity, so it is loaded first.
     */
    private fun initViews() {
        entity =
            CacheMemoryStaticUtils.get("channel_params") as ChannelDetailsData
        // Cancel reports retCode "cancel" with the localized cancel message to the SDK callback,
        // then closes the activity.
        requireView().findViewById<ImageButton>(R.id.btn_cancel).setOnClickListener {
            val intent = Intent()
            intent.putExtra("retCode", "cancel")
            intent.putExtra("retMsg", StringUtils.getString(R.string.sdk_pay_cancel))
            TFPayFactory.getInstance().callback.onPayResult(intent)
            activity.finish()
        }
        // For "wx", the password field is hidden and a confirm button is shown instead. With
        // pwd_checked "N", the first tap swaps them back and starts the keyboard, while any other
        // value pays without a password. Other channels get the keyboard straight away.
        if (entity.trans_channel == "wx") {
            requireView().findViewById<GridSipEditText>(R.id.pwd_input)
                .visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.btn_confirm).visibility =
                View.VISIBLE

            requireView().findViewById<GridSipEditText>(R.id.pwd_input).n()
            requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener {
                if ("N" == entity.pwd_checked) {
                    requireView().findViewById<GridSipEditText>(R.id.pwd_input)
                        .visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btn_confirm).visibility =
                        View.INVISIBLE
                    initKeyboard()
                } else {
                    submitPay()
                }
            }
        } else {
            initKeyboard()
        }
        CacheMemoryStaticUtils.remove("KEY_CARD_SELECTED")
        // The first build of the list always uses card index 0.
        refreshPayList()
        registerCardReceiver()
        showElementDialog()
    }

    /**
     * Rebuilds the channel list from entity, with index picking the card in
     * quick_pay.cardInfoList. The three lists stay parallel, one entry per present channel, in the
     * order wallet, coin purse, quick pay, WeChat. For example, with only wallet and wx set, logos
     * becomes ["wallet", "wx"].
     */
    private fun refreshPayList(index: Int = 0) {
        requireView().findViewById<TextView>(R.id.tv_company).text = entity.short_name
        requireView().findViewById<TextView>(R.id.tv_prices).text = entity.total_fee
        // A total_fee of "0.00" parses to 0.0 and hides the channel list.
        if (entity.total_fee.toDouble() == 0.0) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility =
                View.VISIBLE
        }
        val logos = ArrayList<String>()
        val titles = ArrayList<String>()
        val fees = ArrayList<String>()
        val adapter = ItemAdapter()
        if (entity.channel_details.wallet != null) {
            logos.add("wallet")
            titles.add(entity.channel_details.wallet!!.walletAlias)
            fees.add(entity.channel_details.wallet!!.amount)
            adapter.setWalletList(entity.channel_details.wallet?.walletList)
        }
        if (entity.channel_details.coin_purse != null) {
            logos.add("coin_purse")
            titles.add(entity.channel_details.coin_purse!!.coinPurseAlias)
            fees.add(entity.channel_details.coin_purse!!.amount)
            adapter.setCoinPurseList(entity.channel_details.coin_purse?.coinPurseList)
        }
        if (entity.channel_details.quick_pay != null) {
            // A missing list or index yields null, which is not "0", so cardUnusable becomes
            // false.
            cardUnusable =
                entity.channel_details.quick_pay?.cardInfoList?.getOrNull(index)?.useable == "0"
            // When true, the row shows the selected card's logo, a title built from bank name,
            // card type and number, and the quick pay amount. Otherwise it shows an add-card row
            // with no logo or amount.
            if (cardUnusable) {
                val logo =
                    entity.channel_details.quick_pay?.cardInfoList?.getOrNull(index)?.bankLogoUrl
                        ?: ""
                val name =
                    entity.channel_details.quick_pay?.cardInfoList?.getOrNull(index)?.bankName ?: StringUtils.getString(
                        R.string.add_card
                    )
                val type =
                    entity.channel_details.quick_pay?.cardInfoList?.getOrNull(index)?.cardType?.toIntOrNull()
                        ?: 0
                val no =
                    entity.channel_details.quick_pay?.cardInfoList?.getOrNull(index)?.cardNo
                val itemTitle = TFCardStringUtil.getCardTitle(name, type, no)
                logos.add(logo)
                titles.add(itemTitle)
                fees.add(entity.channel_details.quick_pay?.amount ?: "")
            } else {
                logos.add("")
                titles.add(StringUtils.getString(R.string.add_card))
                fees.add("")
            }
        }
        if (entity.channel_details.wx != null) {
            logos.add("wx")
            titles.add(getString(R.string.wx_pay))
            fees.add(entity.channel_details.wx?.amount ?: "")
        }
        adapter.setData(logos, titles, fees)
        adapter.setOnItemClickListener(object : OnItemClickListener2 {
            override fun onItemClick(view: View, whichPosition: Int) {
                // Any tap opens CardListFragment when cardInfoList is missing or has cards; only
                // an empty list opens the add-card web page and pops the back stack.
                if (null == entity.channel_details.quick_pay?.cardInfoList?.size || 0 != entity.channel_details.quick_pay?.cardInfoList?.size
                ) {
                    FragmentUtils.addFragment(
                        activity.supportFragmentManager,
                        CardListFragment(),
                        R.id.tf_fragment_container,
                        false,
                        true
                    )
                } else {
                    WebActivity.start(
                        activity,
                        entity.channel_details.quick_pay?.addCardUrl
                    )
                    activity.supportFragmentManager.popBackStack()
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Taken after the list is built. A selection broadcast for index 2 sets seqId to the third
        // card's seqId, or to 0 if there is no third card.
        seqId = entity.channel_details.quick_pay?.cardInfoList?.getOrNull(index)?.seqId ?: 0
        CacheMemoryStaticUtils.put("seqid", seqId)
    }

    private fun initPresenters() {
        keyboardRandomPresenter = TFPwdKeyboardRandomPresenter(activity, this)
        checkPwdPresenter = TFPayPwdPresenter(activity, this)
        payPresenter = PayPresenter(activity, this)
        urlPresenter = TFInnerPagePresenter(activity, this)
        channelDetailsPresenter = ChannelDetailsPresenter(activity, this)
    }

    /**
     * Sends the transaction, channel and channel details, plus a JSON map holding seqId as a
     * string: seqId 12 gives {"seqid":"12"} under "map".
     */
    private fun submitPay() {
        payPresenter.requestPay(
            mutableMapOf(
                "transaction_id" to entity.transaction_id,
                "trans_channel" to entity.trans_channel,
                "channel_details" to entity.channel_details,
                "map" to GsonUtils.toJson(mapOf("seqid" to seqId.toString()), MutableMap::class.java)
            )
        )
    }

    /**
     * If entity.element_complete is false, a notice with element_data is shown, and confirming
     * opens element_url. The flag and URL are also stored under the keys shown.
     */
    private fun showElementDialog() {
        CacheMemoryStaticUtils.put("IS_PAY_FAILURE_UPDATE_INFO", false)
        val elementComplete = entity.element_complete
        CacheMemoryStaticUtils.put("element_complete", elementComplete)
        CacheMemoryStaticUtils.put("element_url", entity.element_url)
        if (!elementComplete) {
            val elementData = entity.element_data
            val url = entity.element_url
            DialogManager.getInstance()
                .showNotification(activity, elementData, object : DialogManager.Callback {
                    override fun onConfirm() {
                        WebActivity.start(activity, url)
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * A "KEY_CARD_SELECTED" broadcast rebuilds the list at the index stored under that key,
     * default 0. The only other action in the filter, ADD_CARD_SUCCESS, reloads the channel
     * details with the stored sign_params and type 2, which ends in onChannelDetails.
     */
    private fun registerCardReceiver() {
        broadcastReceiver = LocalBroadcastReceiver {
            when (it.action) {
                "KEY_CARD_SELECTED" -> {
                    val index =
                        CacheMemoryStaticUtils.get("KEY_CARD_SELECTED", 0)
                    refreshPayList(index)
                }
                else -> {
                    val signParams =
                        CacheMemoryStaticUtils.get("sign_params", "")
                    channelDetailsPresenter.requestChannelDetails(
                        signParams, 2
                    )
                }
            }
        }
        LocalBroadcastManager.getInstance(activity)
            .registerReceiver(broadcastReceiver, IntentFilter().apply {
                addAction("KEY_CARD_SELECTED")
                addAction("android.intent.action.ADD_CARD_SUCCESS")
            })
    }

    /**
     * The cancel button is labelled as forget password and opens pageUrl, so it depends on
     * onGetPageUrlSuccess having run.
     */
    private fun showForgetPwdDialog(message: String) {
        NoticeDialog.Builder(activity, object : NoticeDialogListener() {
            override fun onCancelClick() {
                super.onCancelClick()
                WebActivity.start(activity, pageUrl)
            }
        }).apply {
            setBody(message)
            setCancelText(getString(R.string.btn_forget_pwd))
            setConfirmText(getString(R.string.main_confirm))
        }.build().show()
    }

    /**
     * Starts two requests whose answers fill serverRandom and pageUrl, then sets up the password
     * field. When its delegate reports onTextClearEmpty, the password is submitted only if
     * cardUnusable is true; otherwise ToastUtils.r is called with the please_add_card string.
     */
    private fun initKeyboard() {
        keyboardRandomPresenter.requestRandom()
        val signParams = CacheMemoryStaticUtils.get("sign_params", "")
        urlPresenter.requestInnerPageUrl(
            mutableMapOf(
                "transaction_id" to entity.transaction_id,
                "sign_params" to signParams
            )
        )
        PasswordKeyboardUtils.initKeyboard(requireView().findViewById<GridSipEditText>(R.id.pwd_input))
        requireView().findViewById<GridSipEditText>(R.id.pwd_input)
            .s()
        requireView().findViewById<GridSipEditText>(R.id.pwd_input)
            .setGridSipEditTextDelegator(object : EmptyGridSipEditListener() {
                override fun g(editText: GridSipEditText?) {
                    if (cardUnusable) {
                        submitPassword()
                    } else {
                        ToastUtils.showShort(R.string.please_add_card)
                    }
                }
            })
    }

    /**
     * Builds the check request from the field's encryptData, the serverRandom from onPwdRandom,
     * the channel and transaction ids, and seqId. The answer arrives in onCheckPwdSuccess or
     * onCheckPwdFailed.
     */
    private fun submitPassword() {
        val encryptData = requireView().findViewById<GridSipEditText>(R.id.pwd_input)
            .encryptData
        val checkPwdParamBean = TFCheckPwdParamBean()
        checkPwdParamBean.clientRandom = encryptData.c()
        checkPwdParamBean.serverRandom = serverRandom
        checkPwdParamBean.encryptedValue = encryptData.a()
        checkPwdParamBean.trans_channel = entity.trans_channel
        checkPwdParamBean.transaction_id = entity.transaction_id
        checkPwdParamBean.seqid = seqId.toLong()
        checkPwdPresenter.checkPwd(checkPwdParamBean)
    }
}

/*
 * Drives the SMS-code step of a payment: it masks and shows the phone number, runs a resend
 * countdown, collects six digits from a number keyboard, then verifies the code and pays. Each
 * keystroke fills the FillBlankView, and the sixth digit triggers checkCaptcha. Its success
 * callback calls pay, whose callback either opens a loading fragment or hands the trade state to
 * PayResultUtils. Countdown ticks are stored in restTime and posted to a main-thread Handler that
 * redraws the resend label. Presenters and channelDetails are set in onViewCreated, so every
 * request and callback relies on that having run first.
 */
package com.jalbenex.pay.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.jalbenex.pay.R
import com.jalbenex.pay.base.TFBaseFragment
import com.jalbenex.pay.callback.CaptchaView
import com.jalbenex.pay.callback.PayView
import com.jalbenex.pay.presenter.entity.ChannelDetailsData
import com.jalbenex.pay.presenter.entity.TFCheckCaptchaBackBean
import com.jalbenex.pay.presenter.entity.TFCheckCaptchaParamBean
import com.jalbenex.pay.presenter.entity.TFGetCaptchaBackBean
import com.jalbenex.pay.presenter.entity.TFGetCaptchaParamBean
import com.jalbenex.pay.presenter.entity.TFPayBackBean
import com.jalbenex.pay.presenter.imp.PayPresenter
import com.jalbenex.pay.presenter.imp.TFPayCaptchaPresenter
import com.jalbenex.pay.utils.FragmentUtils
import com.jalbenex.pay.utils.PayResultUtils
import com.jalbenex.pay.widget.CountdownManager
import com.jalbenex.pay.widget.FillBlankView
import com.jalbenex.pay.widget.NumberKeyboardView
import com.jalbenex.pay.widget.dialog.NoticeDialog
import com.jalbenex.pay.widget.dialog.NoticeDialogListener

class ValidateCodeFragment : TFBaseFragment(), NumberKeyboardView.KeyboardListener, CaptchaView,
        PayView {

    private lateinit var payPresenter: PayPresenter
    /**
     * Seconds left, as last reported by a countdown callback; zero or less makes the resend label
     * clickable.
     */
    private var restTime: Int = 0
    private lateinit var captchaPresenter: TFPayCaptchaPresenter
    /**
     * Set in onViewCreated; requestCaptcha, verifyCaptcha and requestPay throw
     * UninitializedPropertyAccessException if reached before that.
     */
    private lateinit var channelDetails: ChannelDetailsData
    /**
     * Countdown callbacks post what=0 here, so the label is redrawn on the main thread whatever
     * thread the tick came from; other message codes are ignored.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                updateCountdownView()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tf_check_code_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result of CacheMemoryStaticUtils.get for "channel_params" is cast with as, so a null or a different type
        // throws here and the view setup stops.
        channelDetails = CacheMemoryStaticUtils.get("channel_params") as ChannelDetailsData

        val phone = arguments?.getString("KEY_PARAM_PHONE")
        if (!TextUtils.isEmpty(phone)) {
            if (phone != null) {
                // Only 11-character numbers are masked: start is 11 - 8 = 3, so "12345678901"
                // shows as "123****8901"; other lengths leave send_ok unchanged.
                if (phone.length == 11) {
                    val start = phone.length - phone.substring(3).length
                    val first = phone.substring(0, start)
                    val end = phone.substring(7)
                    val result = "$first****$end"
                    view.findViewById<TextView>(R.id.send_ok).text = getString(R.string.sent_to_u_phone, result)
                }
            }
        }
        initPresenters()
        restoreCountdown()
        view.findViewById<NumberKeyboardView>(R.id.view_keyboard).iOnKeyboardListener = this
        view.findViewById<ImageButton>(R.id.close_pop).setOnClickListener {
            activity.finish()
        }
        view.findViewById<TextView>(R.id.tv_time).setOnClickListener {
            requestCaptcha()
            view.findViewById<FillBlankView>(R.id.grid_view).setText("")
        }
    }

    /**
     * Once the field holds exactly six characters, its whole content is sent for verification, so
     * no confirm button is needed.
     */
    override fun onKeyInput(text: String) {
        requireView().findViewById<FillBlankView>(R.id.grid_view).append(text)
        if (6 == requireView().findViewById<FillBlankView>(R.id.grid_view).length()) {
            verifyCaptcha(requireView().findViewById<FillBlankView>(R.id.grid_view).allText)
        }
    }

    /**
     * Removes only the last character; on an empty field end is -1 and nothing happens.
     */
    override fun onDeleteKey() {
        val end = requireView().findViewById<FillBlankView>(R.id.grid_view).length() - 1
        if (end >= 0) {
            requireView().findViewById<FillBlankView>(R.id.grid_view).text?.delete(end, end + 1)
        }
    }

    /**
     * A captcha error only offers leaving: confirming the dialog calls onBackPressed on the host
     * activity.
     */
    override fun onCaptchaError(retCode: String, regMsg: String) {
        showExitDialog(regMsg)
    }

    /**
     * Clears the typed digits so the user can retry, then shows a dialog whose confirm does
     * nothing further.
     */
    override fun onBusinessException(errMsg: String) {
        requireView().findViewById<FillBlankView>(R.id.grid_view).setText("")
        showErrorDialog(errMsg)
    }

    /**
     * A new code restarts the countdown and empties any old input before the returned message is
     * toasted.
     */
    override fun onGetCaptchaSuccess(data: TFGetCaptchaBackBean) {
        observeCountdown()
        requireView().findViewById<FillBlankView>(R.id.grid_view).setText("")
        ToastUtils.showLong(data.retMsg)
    }

    override fun onDestroyView() {
        CountdownManager.getInstance().setListener(null)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCheckCaptchaSuccess(data: TFCheckCaptchaBackBean) {
        requestPay()
    }

    /**
     * retMsg and isElement_complete are stored under "dialog_content" and "element_complete"
     * before branching; trade_state 3 returns after adding the loading screen, and any other value
     * goes to a new PayResultUtils.
     */
    override fun onPayResult2(data: TFPayBackBean) {
        CacheMemoryStaticUtils.put("dialog_content", data.retMsg)
        CacheMemoryStaticUtils.put("element_complete", data.isElement_complete)
        if (data.trade_state == 3) {
            // 进入loadingFragment
            FragmentUtils.addFragment(
                    activity.supportFragmentManager,
                    LoadingExtFragment(),
                    R.id.tf_fragment_container,
                    false,
                    true
            )
            return

        }
        PayResultUtils(data.trade_state)
    }

    private fun initPresenters() {
        payPresenter = PayPresenter(activity, this)
        captchaPresenter = TFPayCaptchaPresenter(activity, this).also {
            addPresenters(it)
        }
        addPresenters(payPresenter)
    }

    /**
     * With time still left, the label is set at once from the KEY_REST_TIME argument (0 when
     * absent), and the running timer is cancelled, its listener cleared and the countdown started
     * again for this fragment. Otherwise a new countdown starts straight away.
     */
    private fun restoreCountdown() {
        if (CountdownManager.getInstance().getRemainingTime() > 0) {
            requireView().findViewById<TextView>(R.id.tv_time).text = getString(R.string.countdown,
                    arguments?.getInt("KEY_REST_TIME") ?: 0)
            requireView().findViewById<TextView>(R.id.tv_time).setTextColor(ContextCompat.getColor(activity, R.color.tfb_font_gray))
            CountdownManager.getInstance().getTimer().cancel()
            CountdownManager.getInstance().setListener(null)
            CountdownManager.getInstance().start { onRestTimeChanged(it) }
        } else {
            CountdownManager.getInstance().start { onRestTimeTicked(it) }
        }
    }

    /**
     * Each of the three tick callbacks stores the new second count and posts what=0, so
     * updateCountdownView runs on the main thread.
     */
    private fun onRestTimeChanged(b1: Int) {
        restTime = b1
        handler.sendEmptyMessage(0)
    }

    private fun onRestTimeTicked(b1: Int) {
        restTime = b1
        handler.sendEmptyMessage(0)
    }

    private fun observeCountdown() {
        CountdownManager.getInstance().start { onCountdownTicked(it) }
    }

    private fun onCountdownTicked(b1: Int) {
        restTime = b1
        handler.sendEmptyMessage(0)
    }

    private fun updateCountdownView() {

        // Ticks can arrive after the fragment is detached; without this check, the view lookups
        // and getString below would throw.
        if (getActivity() == null) {
            return
        }


        val remainSeconds: Int = restTime
        // At zero the label turns blue and clickable so the code can be resent; while counting, it
        // shows the seconds in gray and ignores taps.
        if (remainSeconds <= 0) {
            requireView().findViewById<TextView>(R.id.tv_time).text = activity!!.getString(R.string.re_send_code)
            requireView().findViewById<TextView>(R.id.tv_time).setTextColor(ContextCompat.getColor(activity, R.color.tfb_blue))
            requireView().findViewById<TextView>(R.id.tv_time).isClickable = true
        } else {
            requireView().findViewById<TextView>(R.id.tv_time).text =
                    activity.getString(R.string.countdown, remainSeconds)
            requireView().findViewById<TextView>(R.id.tv_time).setTextColor(ContextCompat.getColor(activity, R.color.tfb_font_gray))
            requireView().findViewById<TextView>(R.id.tv_time).isClickable = false
        }
    }

    private fun requestCaptcha() {
        val bean = TFGetCaptchaParamBean().apply {
            seqid = CacheMemoryStaticUtils.get("seqid", 0).toInt().toLong()
            transaction_id = channelDetails.transaction_id
        }
        captchaPresenter.getCaptcha(bean)
    }

    private fun requestPay() {
        // The pay request carries the channel fields plus a "map" entry that k.i builds from seqid
        // as a string.
        val seqid = CacheMemoryStaticUtils.get("seqid", 0)
        payPresenter.requestPay(mapOf(
                "transaction_id" to channelDetails.transaction_id,
                "trans_channel" to channelDetails.trans_channel,
                "channel_details" to channelDetails.channel_details,
                "map" to GsonUtils.toJson(
                        mapOf("seqid" to seqid.toString()),
                        Map::class.java
                )
        ))
    }

    /**
     * Sends the typed digits with the same seqid and transaction id that the code request used;
     * success continues in onCheckCaptchaSuccess.
     */
    private fun verifyCaptcha(sms: String) {
        val bean = TFCheckCaptchaParamBean().apply {
            seqid = CacheMemoryStaticUtils.get("seqid", 0).toLong()
            this.sms = sms
            transaction_id = channelDetails.transaction_id
        }
        captchaPresenter.checkCaptcha(bean)
    }

    private fun showExitDialog(text: String) {
        val dialog = NoticeDialog.Builder(activity, object : NoticeDialogListener() {
            override fun onConfirmClick() {
                activity.onBackPressed()
            }
        }).apply {
            setBody(text)
            setConfirmText(getString(R.string.main_confirm))
        }.build()
        dialog?.show()
    }

    /**
     * Unlike showExitDialog, confirming keeps the user on this screen.
     */
    private fun showErrorDialog(text: String) {
        val dialog = NoticeDialog.Builder(activity, object : NoticeDialogListener() {
            override fun onConfirmClick() {
            }
        }).apply {
            setBody(text)
            setConfirmText(getString(R.string.main_confirm))
        }.build()
        dialog?.show()
    }
}

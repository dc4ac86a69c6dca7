/*
 * Turns a numeric payment status into the SDK's final result. Success, processing, and failure
 * when element_complete is true are all reported at once: an Intent with retCode and retMsg extras
 * goes through the factory's callback, then the SMS, loading and checkout screens are closed. Any
 * other failure shows a dialog instead. Cancelling the dialog reports failure through payFailure,
 * while confirming opens the element_url page and reports no result yet.
 */
package com.jalbenex.pay.utils

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.jalbenex.pay.R
import com.jalbenex.pay.api.imp.TFPayFactory
import com.jalbenex.pay.ui.activity.CheckOutActivity
import com.jalbenex.pay.ui.activity.LoadingActivity
import com.jalbenex.pay.ui.activity.SmsActivity
import com.jalbenex.pay.widget.web.WebActivity

object PayResultUtils {

    /**
     * 弹出失败的dialog
     */
    private fun showFailureDialog() {
        val url = CacheMemoryStaticUtils.get("element_url", "")
        val dialogContent = CacheMemoryStaticUtils.get("dialog_content", "")
        DialogManager.getInstance().showFailure(ActivityUtils.getTopActivity(), dialogContent, object : DialogManager.Callback {
            override fun onCancel() {
                // The flag records which button was chosen: false on cancel and true on confirm.
                CacheMemoryStaticUtils.put("IS_PAY_FAILURE_UPDATE_INFO", false)
                payFailure()
            }

            override fun onConfirm() {
                CacheMemoryStaticUtils.put("IS_PAY_FAILURE_UPDATE_INFO", true)
                WebActivity.start(ActivityUtils.getTopActivity(), url)
            }
        })
    }

    operator fun invoke(status: Int) {
        var retCode = ""
        var retMsg = ""
        // The cast throws if CacheMemoryStaticUtils.get returns something other than a Boolean for this key.
        val isComplete = CacheMemoryStaticUtils.get("element_complete", false) as Boolean

        val intent = Intent()
        // Example: status 0 or 4 gives success, 3 gives processing, and 1, 2 or any other value
        // gives fail.
        when (status) {
            0,
            4 -> {
                retCode = "success"
                retMsg = StringUtils.getString(R.string.sdk_pay_success)
            }
            1 -> {
                retCode = "fail"
                retMsg = StringUtils.getString(R.string.sdk_pay_fail)
            }
            3 -> { //处理中
                retCode = "processing"
                retMsg = StringUtils.getString(R.string.sdk_pay_processing)
            }
            else -> {
                retCode = "fail"
                retMsg = StringUtils.getString(R.string.sdk_pay_fail)
            }
        }

        // A failure with isComplete true skips the dialog and is reported at once, like success
        // and processing.
        if (retCode == "fail" && !isComplete) {
            showFailureDialog()
        } else {
            intent.putExtra("retCode", retCode)
            intent.putExtra("retMsg", retMsg)
            TFPayFactory.getInstance().getCallback().onPayResult(intent)

            ActivityUtils.finishActivity(SmsActivity::class.java)
            ActivityUtils.finishActivity(LoadingActivity::class.java)
            ActivityUtils.finishActivity(CheckOutActivity::class.java)
        }
    }

    fun payFailure() {
        val intent = Intent()
        intent.putExtra("retCode", "fail")
        intent.putExtra("retMsg", StringUtils.getString(R.string.sdk_pay_fail))
        TFPayFactory.getInstance().getCallback().onPayResult(intent)

        ActivityUtils.finishActivity(SmsActivity::class.java)
        ActivityUtils.finishActivity(LoadingActivity::class.java)
        ActivityUtils.finishActivity(CheckOutActivity::class.java)
    }
}

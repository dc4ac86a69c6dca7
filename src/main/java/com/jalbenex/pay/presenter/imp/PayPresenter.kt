/*
 * Submits a payment request and relays the parsed TFPayBackBean to a PayView. requestPay forwards
 * the caller's map unchanged to the payment endpoint through RequestPlugin. The callback splits
 * replies into success, business error, timeout and general error. On success it first passes two
 * reply fields to CacheMemoryStaticUtils.put and only then tells the view.
 */
package com.jalbenex.pay.presenter.imp

import android.content.Context
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.jalbenex.pay.base.TFBasePresenter
import com.jalbenex.pay.callback.PayView
import com.jalbenex.pay.network.RequestPlugin
import com.jalbenex.pay.network.callback.RequestModelCallBack
import com.jalbenex.pay.presenter.entity.TFPayBackBean
import com.jalbenex.pay.utils.TFHttpUtil
import com.jalbenex.pay.utils.TFPayUtil

class PayPresenter(context: Context, iView: PayView) : TFBasePresenter<PayView>(context, iView) {
    /**
     * Holds the same view object that was given to the base class, but as a non-null property, so
     * the callbacks below call it without safe calls.
     */
    private var view: PayView = iView

    fun requestPay(params: Map<String, Any?>) {

        if (!TFHttpUtil.isNetworkConnected(context)) {
            view.onNetWorkError()
            return
        }
        //  请求接口 支付接口
        RequestPlugin.getInstance().doRequest(context,
                TFHttpUtil.mainUrl + TFHttpUtil.subUrl + "/sdk/reservatePay",
                params,
                TFHttpUtil.httpCommHeader,
                object : RequestModelCallBack<TFPayBackBean>(context) {
                    override fun onSuccess(response: TFPayBackBean) {
                        if (TFPayUtil.isHttpRstSuccess(response.retCode)) {
                            // Both CacheMemoryStaticUtils.put calls run before onPayResult2, first with the
                            // element-completion flag and then with the element URL.
                            CacheMemoryStaticUtils.put("android.intent.action.updateUserInfoSuccess", response.isElement_complete)
                            CacheMemoryStaticUtils.put("UPDATE_USER_INFO_URL", response.element_url)
                            this@PayPresenter.view.onPayResult2(response)

                        } else {
                            this@PayPresenter.view.onBusinessException(response.retMsg)
                        }
                    }

                    override fun onFailure(response: String) {
                        super.onFailure(response)
                        // A failure string of exactly "9999" is treated as a timeout; every other
                        // string goes to onGeneralError.
                        if ("9999" == response) {
                            this@PayPresenter.view.onNetWorkTimeout()
                        } else {
                            this@PayPresenter.view.onGeneralError(response)
                        }
                    }
                }, TFPayBackBean::class.java, true)

    }
}

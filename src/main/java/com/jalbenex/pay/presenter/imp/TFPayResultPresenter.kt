/*
 * Queries the result of an order by its transaction id and reports it to a QueryPayResultView.
 * queryPayResult sends the id through RequestPlugin. When the retCode is accepted, the callback
 * passes the element-completion flag and then the element URL to CacheMemoryStaticUtils.put. After that it gives the
 * whole TFQueryPayResultBackBean to the view.
 */
package com.jalbenex.pay.presenter.imp

import android.content.Context
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.jalbenex.pay.base.TFBasePresenter
import com.jalbenex.pay.callback.QueryPayResultView
import com.jalbenex.pay.network.RequestPlugin
import com.jalbenex.pay.network.callback.RequestModelCallBack
import com.jalbenex.pay.presenter.entity.TFQueryPayResultBackBean
import com.jalbenex.pay.utils.TFHttpUtil
import com.jalbenex.pay.utils.TFPayUtil
import java.util.HashMap

/**
 * @PackageName： com.jalbenex.pay.presenter.imp
 * @Description： 查询支付结果的接口
 */
class TFPayResultPresenter(context: Context, private val view: QueryPayResultView?) : TFBasePresenter<QueryPayResultView>(context, view) {

    /**
     * The id is the only request parameter and is sent unchanged; an empty id is still sent.
     */
    open fun queryPayResult(transaction_id: String) {
        if (!TFHttpUtil.isNetworkConnected(context)) {
            view?.onNetWorkError()
            return
        }

        //  请求接口的参数
        val params = HashMap<String, String?>()
        params["transaction_id"] = transaction_id

        RequestPlugin.getInstance().doRequest(
                context,
                TFHttpUtil.mainUrl + TFHttpUtil.subUrl + "/sdk/queryOrder",
                params,
                TFHttpUtil.httpCommHeader,
                object : RequestModelCallBack<TFQueryPayResultBackBean>(context) {
                    override fun onSuccess(data: TFQueryPayResultBackBean) {
                        // Any retCode that TFPayUtil does not accept goes to onBusinessException
                        // with retMsg, and CacheMemoryStaticUtils.put is not called.
                        if (TFPayUtil.isHttpRstSuccess(data.retCode)) {
                            CacheMemoryStaticUtils.put("android.intent.action.updateUserInfoSuccess", data.isElement_complete)
                            CacheMemoryStaticUtils.put("UPDATE_USER_INFO_URL", data.element_url)
                            this@TFPayResultPresenter.view?.onQueryPayResult(data)

                        } else {
                            this@TFPayResultPresenter.view?.onBusinessException(data.retMsg)
                        }
                    }

                    override fun onFailure(response: String) {
                        super.onFailure(response)
                        // Every failure, "9999" included, goes to onGeneralError, because this
                        // presenter has no timeout branch.
                        this@TFPayResultPresenter.view?.onGeneralError(response)
                    }
                }, TFQueryPayResultBackBean::class.java)
    }

}

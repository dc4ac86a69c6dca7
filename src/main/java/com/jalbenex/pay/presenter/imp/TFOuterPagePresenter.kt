/*
 * Requests an outer page URL for a signed payload and hands a successful TFGetPageUrlBackBean to
 * an OuterPageView. Only two cases reach the view: no network and success. Business errors and
 * request failures are shown directly as toasts.
 */
package com.jalbenex.pay.presenter.imp

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.jalbenex.pay.base.TFBasePresenter
import com.jalbenex.pay.callback.OuterPageView
import com.jalbenex.pay.network.RequestPlugin
import com.jalbenex.pay.network.callback.RequestModelCallBack
import com.jalbenex.pay.presenter.entity.TFGetPageUrlBackBean
import com.jalbenex.pay.utils.TFHttpUtil
import com.jalbenex.pay.utils.TFPayUtil
import java.util.HashMap

/**
 * The view is also kept as a private nullable property, and the callbacks use it instead of view.
 */
class TFOuterPagePresenter(context: Context, private val view: OuterPageView?) : TFBasePresenter<OuterPageView>(context, view) {

    /**
     * Sends sign_params and the bundle_id from AppUtils.getAppPackageName() to a path appended directly to the main
     * URL, without the getSubUrl() segment the other presenters use.
     */
    fun requestOuterPageUrl(data: String) {
        if (!TFHttpUtil.isNetworkConnected(context)) {
            view?.onNetWorkError()
            return
        }

        //  请求参数拼接
        val params = HashMap<String, String?>()
        //  签名参数
        params["sign_params"] = data
        //  包名
        params["bundle_id"] = AppUtils.getAppPackageName()
        //  请求接口
        RequestPlugin.getInstance().doRequest(context,
                TFHttpUtil.mainUrl + "tianfupay/sdk/queryOutPageUrl",
                params, TFHttpUtil.httpCommHeader,
                //  给网络请求接口进行回调
                object : RequestModelCallBack<TFGetPageUrlBackBean>(context) {
                    override fun onSuccess(data: TFGetPageUrlBackBean) {
                        // A rejected retCode shows retMsg as a toast and the view is not told.
                        if (TFPayUtil.isHttpRstSuccess(data.retCode))
                            this@TFOuterPagePresenter.view?.onGetOuterPageUrlSuccess(data)
                        else
                            ToastUtils.showLong(data.retMsg)
                    }

                    //    哪里出现了异常 哪里进行捕捉
                    override fun onFailure(response: String) {
                        super.onFailure(response)
                        // After the base handling, the raw failure string is toasted as is, "9999"
                        // included, because there is no timeout branch here.
                        ToastUtils.showLong(response)
                    }

                }, TFGetPageUrlBackBean::class.java)
    }
}

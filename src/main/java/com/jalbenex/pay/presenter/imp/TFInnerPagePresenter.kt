/*
 * Asks the backend for an inner page URL and reports the TFGetPageUrlBackBean result to a
 * PageUrlView. requestInnerPageUrl adds a page type to the caller's map and sends it through
 * RequestPlugin. The anonymous callback then routes success, business errors, timeouts and other
 * failures to the matching view methods.
 */
package com.jalbenex.pay.presenter.imp

import android.content.Context
import com.jalbenex.pay.base.TFBasePresenter
import com.jalbenex.pay.callback.PageUrlView
import com.jalbenex.pay.network.RequestPlugin
import com.jalbenex.pay.network.callback.RequestModelCallBack
import com.jalbenex.pay.presenter.entity.TFGetPageUrlBackBean
import com.jalbenex.pay.utils.TFHttpUtil
import com.jalbenex.pay.utils.TFPayUtil

class TFInnerPagePresenter(context: Context?, view: PageUrlView?) : TFBasePresenter<PageUrlView?>(context, view) {
    /**
     * 请求后台查询内页面的接口
     */
    fun requestInnerPageUrl(params: MutableMap<String, String?>) {

        // With no connection no request is sent and the view is told through onNetWorkError.
        if (!TFHttpUtil.isNetworkConnected(context)) {
            view?.onNetWorkError()
            return
        }

        //  1:表示内页面
        params["page_type"] = "1"
        // The page_type entry was written into the caller's own mutable map, so it remains there
        // after the call and replaces any page_type already present.
        RequestPlugin.getInstance().doRequest(
                context,
                TFHttpUtil.mainUrl + TFHttpUtil.subUrl + "/sdk/queryInnerPageUrl",
                params,
                TFHttpUtil.httpCommHeader,
                //  给网络请求接口进行回调
                object : RequestModelCallBack<TFGetPageUrlBackBean>(context) {
                    override fun onSuccess(data: TFGetPageUrlBackBean) {
                        // A retCode that TFPayUtil rejects sends retMsg to onBusinessException
                        // instead of delivering the URL bean.
                        if (TFPayUtil.isHttpRstSuccess(data.retCode)) {
                            this@TFInnerPagePresenter.view?.onGetPageUrlSuccess(data)

                        } else {
                            this@TFInnerPagePresenter.view?.onBusinessException(data.retMsg)
                        }
                    }

                    //   哪里出现了异常 哪里进行捕捉
                    override fun onFailure(response: String) {
                        super.onFailure(response)
                        // Exactly "9999" leads to onNetWorkTimeout; any other failure text goes to
                        // onGeneralError.
                        if ("9999" == response) {
                            this@TFInnerPagePresenter.view?.onNetWorkTimeout()
                        } else {
                            this@TFInnerPagePresenter.view?.onGeneralError(response)
                        }
                    }

                    //  去进行解析 并且实例化实例解析后的数据
                },
                TFGetPageUrlBackBean::class.java
        )
    }
}

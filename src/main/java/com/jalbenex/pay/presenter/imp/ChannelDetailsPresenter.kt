/*
 * Loads channel details for a signed request and reports the outcome to a ChannelDetailsView.
 * requestChannelDetails checks connectivity, builds a two-entry parameter map and hands it to
 * RequestPlugin along with an anonymous RequestModelCallBack. That callback receives the reply
 * parsed into ChannelDetailsData and passes it on to exactly one of the view's success,
 * business-error, timeout or general-error methods.
 */
package com.jalbenex.pay.presenter.imp

import android.content.Context
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.jalbenex.pay.base.TFBasePresenter
import com.jalbenex.pay.callback.ChannelDetailsView
import com.jalbenex.pay.network.RequestPlugin
import com.jalbenex.pay.network.callback.RequestModelCallBack
import com.jalbenex.pay.presenter.entity.ChannelDetailsData
import com.jalbenex.pay.utils.TFHttpUtil
import com.jalbenex.pay.utils.TFPayUtil
import java.util.HashMap

/**
 * @PackageName： com.jalbenex.pay.presenter.imp
 * @Description： 查询渠道详情的接口
 */
class ChannelDetailsPresenter(context: Context?, view: ChannelDetailsView?) : TFBasePresenter<ChannelDetailsView>(context, view) {
    //  查询渠道明细的接口
    fun requestChannelDetails(data: String, showDefaultType: Int) {
        // Without a connection no request is built, and the view gets only onNetWorkError.
        if (!TFHttpUtil.isNetworkConnected(context)) {
            view?.onNetWorkError()
            return
        }

        val requestParams: HashMap<String, String?> = HashMap()
        requestParams["sign_params"] = data
        // The int is sent as its decimal text, so 2 goes out as "2".
        requestParams["show_default_type"] = showDefaultType.toString()

        //  请求后台加载渠道明细
        RequestPlugin.getInstance().doRequest(
                context,
                TFHttpUtil.mainUrl + TFHttpUtil.subUrl + "/sdk/signAuthAppointed",
                requestParams,
                TFHttpUtil.httpCommHeader,
                //  给网络请求接口进行回调
                object : RequestModelCallBack<ChannelDetailsData>(context) {
                    override fun onSuccess(data: ChannelDetailsData) {
                        // Only a retCode that TFPayUtil accepts counts as success. Any other code
                        // goes to onBusinessException with the server's retMsg, even though the
                        // body was parsed, and no transaction_id is handed to CacheMemoryStaticUtils.put.
                        if (TFPayUtil.isHttpRstSuccess(data.retCode)) {
                            this@ChannelDetailsPresenter.view?.onChannelDetails(data)
                            //  把订单号存储到本地
                            CacheMemoryStaticUtils.put("transaction_id", data.transaction_id)

                        } else {
                            this@ChannelDetailsPresenter.view?.onBusinessException(data.retMsg)
                        }
                    }

                    //  哪里出现了异常 哪里进行捕捉
                    override fun onFailure(response: String) {
                        // The base class handling runs first. Then the failure text alone picks
                        // the view callback: exactly "9999" goes to onNetWorkTimeout, and any
                        // other string is passed as is to onGeneralError.
                        super.onFailure(response)
                        if ("9999" == response) {
                            this@ChannelDetailsPresenter.view?.onNetWorkTimeout()
                        } else {
                            this@ChannelDetailsPresenter.view?.onGeneralError(response)
                        }
                    }
                    //  去进行解析 并且实例化实例解析后的数据
                }, ChannelDetailsData::class.java)
    }
}

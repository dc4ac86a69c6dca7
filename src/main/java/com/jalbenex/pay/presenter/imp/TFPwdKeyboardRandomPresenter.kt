/*
 * Fetches a random value from the backend for the password keyboard and delivers the parsed
 * TFPwdRandomBean to a PwdRandomView. requestRandom takes no input and sends an empty parameter
 * map. The callback routes replies, by retCode or by failure text, to the view's success,
 * business-error, timeout or general-error methods.
 */
package com.jalbenex.pay.presenter.imp

import android.content.Context
import com.jalbenex.pay.base.TFBasePresenter
import com.jalbenex.pay.callback.PwdRandomView
import com.jalbenex.pay.network.RequestPlugin
import com.jalbenex.pay.network.callback.RequestModelCallBack
import com.jalbenex.pay.presenter.entity.TFPwdRandomBean
import com.jalbenex.pay.utils.TFHttpUtil
import com.jalbenex.pay.utils.TFPayUtil
import java.util.HashMap

/**
 * @PackageName： com.jalbenex.pay.presenter.imp
 * @Description： 软键盘获取随机数请求
 */
class TFPwdKeyboardRandomPresenter(context: Context, var view: PwdRandomView?) : TFBasePresenter<PwdRandomView>(context, view) {

    /**
     * 请求后台的接口 获取随机数
     */
    open fun requestRandom() {
        // view is a public var, so callers can replace or clear it. Each callback reads the
        // current value when it runs, and a null view means the result is dropped.
        if (!TFHttpUtil.isNetworkConnected(context)) {
            view?.onNetWorkError()
            return
        }

        // An empty HashMap is passed, so the request adds no parameters of its own beyond the
        // common headers.
        RequestPlugin.getInstance().doRequest(context,
                TFHttpUtil.mainUrl + TFHttpUtil.subUrl + "/sdk/getRandom",
                HashMap<String, String>(),
                TFHttpUtil.httpCommHeader,
                //  给网络请求接口进行回调
                object : RequestModelCallBack<TFPwdRandomBean>(context) {
                    override fun onSuccess(data: TFPwdRandomBean) {
                        // Only a retCode accepted by TFPayUtil hands the random bean to
                        // onPwdRandom; otherwise retMsg goes to onBusinessException.
                        if (TFPayUtil.isHttpRstSuccess(data.retCode)) {
                            this@TFPwdKeyboardRandomPresenter.view?.onPwdRandom(data)
                        } else {
                            this@TFPwdKeyboardRandomPresenter.view?.onBusinessException(data.retMsg)
                        }
                    }

                    //   哪里出现了异常 哪里进行捕捉
                    override fun onFailure(response: String) {
                        super.onFailure(response)
                        // Exactly "9999" leads to onNetWorkTimeout, and any other text goes to
                        // onGeneralError.
                        if ("9999" == response) {
                            this@TFPwdKeyboardRandomPresenter.view?.onNetWorkTimeout()
                        } else {
                            this@TFPwdKeyboardRandomPresenter.view?.onGeneralError(response)
                        }
                    }
                }, TFPwdRandomBean::class.java)
    }


}

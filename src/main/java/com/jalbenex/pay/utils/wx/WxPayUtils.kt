/*
 * Starts a WeChat payment from a server result. WxUtils parses returnMsg into payment parameters;
 * when an app ID and prepay ID are present, a WeChat OpenSDK PayReq is filled from them and sent.
 * Missing parameters, a missing WeChat app or a WeChat API level that is too low each end with a
 * toast, and no request is sent.
 */
package com.jalbenex.pay.utils.wx

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalbenex.pay.R
import com.jalbenex.pay.api.imp.TFPayFactory
import com.jalbenex.pay.presenter.entity.TFPayBackBean
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxPayUtils {
    operator fun invoke(context: Context, data: TFPayBackBean) {
        val wxParam = WxUtils.getWXParam(data.returnMsg)
        // wxParam is checked for null first, so a parse that yields null goes to the else branch
        // and its toast.
        if (wxParam != null && !TextUtils.isEmpty(wxParam.getAppId()) && !TextUtils.isEmpty(wxParam.getPrepayid())) {
            val msgApi = WXAPIFactory.createWXAPI(context, wxParam.getAppId())
            if (!msgApi.isWXAppInstalled) {
                ToastUtils.showLong(StringUtils.getString(R.string.tf_not_install_chat))
                return
            }
            val wxSdkVersion = msgApi.wxAppSupportAPI
            // 最低支持的微信SDK版本
            if (wxSdkVersion < Build.PAY_SUPPORTED_SDK_INT) {
                ToastUtils.showLong(StringUtils.getString(R.string.tf_check_chat_login))
                return
            }
            // The app ID is stored on the factory before sendReq, so it is already set when the
            // request goes out.
            TFPayFactory.getInstance().setAppId(wxParam.getAppId())
            val request = PayReq()
            request.appId = wxParam.getAppId()
            request.partnerId = wxParam.getPartnerid()
            request.prepayId = wxParam.getPrepayid()
            request.packageValue = wxParam.getPackageStr()
            request.nonceStr = wxParam.getNonceStr()
            request.timeStamp = wxParam.getTimeStamp()
            request.sign = wxParam.getPaySign()
            request.extData = "wechat_pay"
            msgApi.sendReq(request)
        } else {
            ToastUtils.showLong(StringUtils.getString(R.string.tf_chat_param_error))
        }
    }
}

/*
 * Supplies the settings that SDK requests are built from: a common header map, base HTTP, sub-path
 * and WebSocket addresses chosen by PayNetworkConfig's current environment, and a connectivity
 * check. Each property is a getter that is worked out again on every read. A change of environment
 * or a new token therefore takes effect on the next access without any reset.
 */
package com.jalbenex.pay.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.TextUtils
import com.jalbenex.pay.config.PayNetworkConfig
import com.jalbenex.pay.utils.scy.TFShakeUtil
import java.util.HashMap

object TFHttpUtil {

    /**
     * 获取公共请求头
     */
    @JvmStatic
    val httpCommHeader: Map<String, String>
        get() {
            // Example: model X on API level 30 with release 11 gives "X,30,11".
            val info = (Build.MODEL + "," + Build.VERSION.SDK_INT + ","
                    + Build.VERSION.RELEASE)
            val headers = HashMap<String, String>()
            headers["sdkversion"] = "1.0" //SDK版本
            headers["system"] = "2" //系统 android平台2
            headers["systemver"] = info
            headers["user-agent"] = "tfpaysdk"
            // The tk header is added only when the token is non-empty, so without a token a
            // request carries just the other four headers.
            val tk = TFShakeUtil.getPToken()
            if (!TextUtils.isEmpty(tk)) {
                headers["tk"] = tk
            }
            return headers
        }


    /**
     * 获取主地址
     */
    @JvmStatic
    val mainUrl: String
        get() {
            var mainUrl = "https://main.example/"
            // Any environment value outside 0 to 4 keeps the first default, which is the same
            // address as environment 0.
            when (PayNetworkConfig.getCurrentEnv()) {
                0 -> mainUrl = "https://main.example/"
                4 -> mainUrl = "https://mobile.example/"
                3 -> mainUrl = "https://gateway.staging.example:8943/"
                1 -> mainUrl = "https://gateway.staging.example:4443/"
                2 -> mainUrl = "https://main.staging.example:9943/"
            }
            return mainUrl
        }
    /**
     * 获取子路径
     */
    @JvmStatic
    val subUrl: String
        get() {
            var mainUrl = "portal"
            // Every listed environment yields epaygate, so portal is returned only for values
            // outside 0 to 4.
            when (PayNetworkConfig.getCurrentEnv()) {
                0,
                4,
                3,
                1,
                2 -> {
                    mainUrl = "epaygate"
                }
            }
            return mainUrl
        }

    /**
     * 获取WS地址
     */
    @JvmStatic
    val wsMainUrl: String
        get() {
            var mainUrl = "wss://main.example/"
            when (PayNetworkConfig.getCurrentEnv()) {
                0 -> mainUrl = "wss://main.example/"
                4 -> mainUrl = "wss://mobile.example/"
                3 -> mainUrl = "ws://gateway.staging.example:30010/"
                1 -> mainUrl = "ws://gateway.staging.example:30010/"
                2 -> mainUrl = "ws://gateway.staging.example:30010/"
            }
            return mainUrl
        }


    /**
     * 检测当前环境是否联网
     *
     * @param context context
     * @return true:联网 false:未联网
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // Requires an active network that is connected and in the CONNECTED detailed state; a
            // null active network gives false.
            return (networkInfo != null && networkInfo.isConnected && networkInfo.detailedState == NetworkInfo.DetailedState.CONNECTED)
        } catch (e: Exception) {
        }
        return false
    }
}

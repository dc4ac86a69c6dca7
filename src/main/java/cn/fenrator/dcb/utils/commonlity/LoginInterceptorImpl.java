/*
 * Routing interceptor that sends a navigation to /dcb/login when the route carries isLogin=true
 * and the account has no bound phone. The flag comes from the extras Bundle, a targetUrl extra, or
 * the postcard URI, in that order. The isLogin text is removed from the forwarded URL before the
 * login page gets it. Any other case continues to the original target.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.log.LogUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 登录拦截器
 *
 */
@Interceptor(name = "login", priority = 5)
public class LoginInterceptorImpl implements IInterceptor {

    @Override
    public void init(Context context) {
        LogUtil.logMessage("路由登录拦截器初始化成功");
    }
    /**
     * 拦截器路由过程
     *
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        // 0. 首先拿到postcard实体类的信息作为判断条件
        String path = postcard.getPath();
        Bundle bundle = postcard.getExtras();
        String targetUrl = "";
        boolean isLogin = false;

        // Without extras only the URI is searched, as a plain substring match.
        if (bundle == null) {
            String url = postcard.getUri().toString();
            if (!TextUtils.isEmpty(url) && url.contains("isLogin=true")) {
                // 1.2.1 如果extras为空，且URI地址不为空而且又有该字段，那么就拦截定向到登录界面
                isLogin = true;
            }
        } else if (bundle.containsKey("isLogin")) {
            // The value is parsed from its string form, so both a Boolean true and the text "true"
            // (in any case) count. Any other text yields false.
            isLogin = Boolean.parseBoolean(bundle.get("isLogin").toString());
            //然后将该字段在bundle中去除,免得影响传递到新页面
            bundle.remove("isLogin");
        } else if (bundle.containsKey("targetUrl")) {
            // targetUrl is set only on this branch, which is what later decides between forwarding
            // targetUrl and forwarding path.
            targetUrl = bundle.getString("targetUrl");
            if (targetUrl != null && targetUrl.contains("isLogin=true")) {
                isLogin = true;
            }
        } else {
            // 1.4 extras中没有相关字段时，从URI地址中判断
            String url = postcard.getUri().toString();
            if (!TextUtils.isEmpty(url) && url.contains("isLogin=true")) {
                isLogin = true;
            }
        }

        LogUtil.logMessage(path);

        // 2.2 需要登录且当前未登录时，定向到登录页面
        if (!TextUtils.isEmpty(path) && isLogin && bundle != null && !AuthManager.getInstance().hasBoundPhone()) {


            // Cancels the original navigation before starting the one to the login page.
            callback.onInterrupt(null);

            // Extras are passed on with the isLogin key already removed.
            Postcard redirectPostcard = ARouter.getInstance().build(Uri.parse("/dcb/login")).with(bundle);

            if (!TextUtils.isEmpty(targetUrl)) {
                if (targetUrl.contains("?isLogin=true&")) {
                    // "?isLogin=true&" becomes "?" before the other two patterns are tried, so
                    // "p?isLogin=true&a=1" becomes "p?a=1" and "p?a=1&isLogin=true" becomes
                    // "p?a=1".
                    targetUrl = targetUrl.replaceAll("\\?isLogin=true&", "?");
                }
                if (targetUrl.contains("?isLogin=true")) {
                    targetUrl = targetUrl.replaceAll("\\?isLogin=true", "");
                }
                if (targetUrl.contains("&isLogin=true")) {
                    targetUrl = targetUrl.replaceAll("&isLogin=true", "");
                }
                redirectPostcard.withString("targetUrl", targetUrl);
                redirectPostcard.withString("url", targetUrl);
            } else {
                if (path.contains("?isLogin=true&")) {
                    path = path.replaceAll("\\?isLogin=true&", "?");
                }
                if (path.contains("?isLogin=true")) {
                    path = path.replaceAll("\\?isLogin=true", "");
                }
                if (path.contains("&isLogin=true")) {
                    path = path.replaceAll("&isLogin=true", "");
                }
                // Only url is set here, because no targetUrl extra was supplied.
                redirectPostcard.withString("url", path);
            }
            // 2.3 重新定向到登录页面
            redirectPostcard.navigation();
        } else {
            // Already bound or not flagged, so navigation proceeds unchanged.
            callback.onContinue(postcard);
        }


    }
}

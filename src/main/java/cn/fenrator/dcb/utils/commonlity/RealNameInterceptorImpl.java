/*
 * Routing interceptor for the isRealName flag. It has the same conditions as the
 * isRealNameMiddleStr interceptor, but redirects to /dcb/ActiveCheckIdCard. A redirect happens
 * only with extras present, an unauthorized profile and a bound phone. The flag is looked up in
 * the extras, then in targetUrl, then in the URI. It is removed from the Bundle or from the
 * forwarded URL before the new navigation starts.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.utils.log.LogUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 实名认证2
 *
 */
@Interceptor(name = "realName", priority = 3)
public class RealNameInterceptorImpl implements IInterceptor {

    @Override
    public void init(Context context) {
        LogUtil.logMessage("实名认证路由2初始化成功");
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
        // Filled only when the extras have targetUrl but no isRealName key; otherwise the route
        // path is cleaned and forwarded instead.
        String targetUrl = "";
        boolean realName = false;
        // With no extras only the URI is checked, and such a match still ends in onContinue
        // because the redirect test requires a Bundle.
        if (bundle == null) {

            String url = postcard.getUri().toString();
            if (!TextUtils.isEmpty(url) && url.contains("isRealName=true")) {
                // 1.2.1 如果extras为空，且URI地址不为空而且又有该字段，那么就拦截定向到实名界面
                realName = true;
            }
        } else if (bundle.containsKey("isRealName")) {
            // 1.3 如果extras有该字段，按该字段的值决定是否拦截定向到实名界面
            realName = bundle.getBoolean("isRealName");
            //然后将该字段在bundle中去除,免得影响传递到新页面
            bundle.remove("isRealName");
        } else if (bundle.containsKey("targetUrl")) {
            // 1.4 如果extras有targetUrl，从targetUrl中判断
            targetUrl = bundle.getString("targetUrl");
            // The substring test also matches names that merely end in "isRealName=true".
            if (targetUrl != null && !TextUtils.isEmpty(targetUrl) && targetUrl.contains("isRealName=true")) {
                realName = true;
            }
        } else {
            // extras中没有相关字段时，从URI地址中判断
            String url = postcard.getUri().toString();
            if (!TextUtils.isEmpty(url) && url.contains("isRealName=true")) {
                realName = true;
            }
        }
        LogUtil.logMessage(path);


        //需要实名且当前未实名时，进入实名认证流程
        if (!TextUtils.isEmpty(path) && realName && bundle != null && !ProfileCache.getInstance().isAuthorized()&& AuthManager.getInstance().hasBoundPhone() ) {



            // Stops the original navigation before starting the one to the ID card check page.
            callback.onInterrupt(null);

            // The extras go along with the isRealName key already removed.
            Postcard redirectPostcard = ARouter.getInstance().build(Uri.parse("/dcb/ActiveCheckIdCard")).with(bundle);

            if (!TextUtils.isEmpty(targetUrl)) {
                //去除实名的参数

                if (targetUrl.contains("?isRealName=true&")) {
                    // Replacing "?isRealName=true&" with "?" first keeps the next parameter
                    // attached. For example, "u?isRealName=true&a=1" becomes "u?a=1", while a
                    // trailing "&isRealName=true" is simply dropped.
                    targetUrl = targetUrl.replaceAll("\\?isRealName=true&", "?");
                }
                if (targetUrl.contains("?isRealName=true")) {
                    targetUrl = targetUrl.replaceAll("\\?isRealName=true", "");
                }
                if (targetUrl.contains("&isRealName=true")) {
                    targetUrl = targetUrl.replaceAll("&isRealName=true", "");
                }


                redirectPostcard.withString("targetUrl", targetUrl);
                redirectPostcard.withString("url", targetUrl);
            } else {

                if (path.contains("?isRealName=true&")) {
                    path = path.replaceAll("\\?isRealName=true&", "?");
                }
                if (path.contains("?isRealName=true")) {
                    path = path.replaceAll("\\?isRealName=true", "");
                }
                if (path.contains("&isRealName=true")) {
                    path = path.replaceAll("&isRealName=true", "");
                }


                // Without a targetUrl extra only url is set, from the cleaned path.
                redirectPostcard.withString("url", path);
            }
            // 2.3 重新定向到实名认证页面
            redirectPostcard.navigation();
        } else {
            // All other cases pass the postcard through untouched.
            callback.onContinue(postcard);
        }


    }
}

/*
 * Routing interceptor for the isRealNameMiddleStr flag. When the flag is true and the extras
 * exist, the navigation is redirected to /dcb/authPersonID, but only for a user whose profile is
 * not authorized yet and who has a bound phone. The flag is read from the extras Bundle, then from
 * a targetUrl extra, then from the URI. It is removed from the Bundle or stripped from the
 * forwarded URL so the next page does not see it.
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
 * 实名认证1
 *
 */
@Interceptor(name = "midRealName", priority = 4)
public class MidRealNameInterceptorImpl implements IInterceptor {

    @Override
    public void init(Context context) {
        LogUtil.logMessage("实名认证路由1初始化成功");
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
        // Non-empty only when the extras had targetUrl and no isRealNameMiddleStr key; that choice
        // selects the URL that is forwarded later.
        String targetUrl = "";
        boolean MidRealName = false;
        // Without extras the flag can only come from the URI, and a URI-only match never redirects
        // because the redirect test requires extras.
        if (bundle == null) {

            String url = postcard.getUri().toString();
            if (!TextUtils.isEmpty(url) && url.contains("isRealNameMiddleStr=true")) {
                // 1.2.1 如果extras为空，且URI地址不为空而且又有该字段，那么就拦截定向到实名界面
                MidRealName = true;
            }
        } else if (bundle.containsKey("isRealNameMiddleStr")) {
            // 1.3 如果extras有该字段，按该字段的值决定是否拦截定向到实名界面
            MidRealName = bundle.getBoolean("isRealNameMiddleStr");
            //然后将该字段在bundle中去除,免得影响传递到新页面
            bundle.remove("isRealNameMiddleStr");
        } else if (bundle.containsKey("targetUrl")) {
            // 1.4 如果extras有targetUrl，从targetUrl中判断
            targetUrl = bundle.getString("targetUrl");
            // Only "=true" in the URL counts; any other value leaves the flag false.
            if (targetUrl != null && !TextUtils.isEmpty(targetUrl) && targetUrl.contains("isRealNameMiddleStr=true")) {
                MidRealName = true;
            }
        } else {
            // extras中没有相关字段时，从URI地址中判断
            String url = postcard.getUri().toString();
            if (!TextUtils.isEmpty(url) && url.contains("isRealNameMiddleStr=true")) {
                MidRealName = true;
            }
        }

        LogUtil.logMessage(path);

        //需要实名且当前未实名时，进入实名认证流程
        if (!TextUtils.isEmpty(path) && MidRealName && bundle != null && !ProfileCache.getInstance().isAuthorized() && AuthManager.getInstance().hasBoundPhone()) {



            // Cancels the original navigation before redirecting.
            callback.onInterrupt(null);


            // The remaining extras, with the flag key removed, travel to the authentication page.
            Postcard redirectPostcard = ARouter.getInstance().build(Uri.parse("/dcb/authPersonID")).with(bundle);

            if (!TextUtils.isEmpty(targetUrl)) {

                //去除去实名的参数

                if (targetUrl.contains("?isRealNameMiddleStr=true&")) {
                    // The "?flag&" form is replaced by "?" first so a following parameter keeps
                    // its separator. For example, "u?isRealNameMiddleStr=true&k=v" becomes
                    // "u?k=v".
                    targetUrl = targetUrl.replaceAll("\\?isRealNameMiddleStr=true&", "?");
                }
                if (targetUrl.contains("?isRealNameMiddleStr=true")) {
                    targetUrl = targetUrl.replaceAll("\\?isRealNameMiddleStr=true", "");
                }
                if (targetUrl.contains("&isRealNameMiddleStr=true")) {
                    targetUrl = targetUrl.replaceAll("&isRealNameMiddleStr=true", "");
                }


                redirectPostcard.withString("targetUrl", targetUrl);
                // The cleaned URL is sent under both targetUrl and url.
                redirectPostcard.withString("url", targetUrl);
            } else {

                if (path.contains("?isRealNameMiddleStr=true&")) {
                    path = path.replaceAll("\\?isRealNameMiddleStr=true&", "?");
                }
                if (path.contains("?isRealNameMiddleStr=true")) {
                    path = path.replaceAll("\\?isRealNameMiddleStr=true", "");
                }
                if (path.contains("&isRealNameMiddleStr=true")) {
                    path = path.replaceAll("&isRealNameMiddleStr=true", "");
                }
                // No targetUrl extra was given, so the cleaned route path is sent as url.
                redirectPostcard.withString("url", path);
            }
            // 2.3 重新定向到实名认证页面
            redirectPostcard.navigation();
        } else {
            // Users who are already authorized, who have no bound phone, or whose route has no
            // flag, continue to the original target.
            callback.onContinue(postcard);
        }











    }
}

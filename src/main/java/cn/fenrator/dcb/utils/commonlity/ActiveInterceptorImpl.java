/*
 * Routing interceptor that sends a navigation to the /dcb/activeCheckCid page instead of its own
 * target when the route asks for it. The request comes from an isVerify flag, and then an
 * isAEAlive flag that defaults to the isVerify result. Each flag is taken from the extras Bundle,
 * from a targetUrl extra, or from the postcard URI. A redirect needs extras, an authorized
 * profile, a bound phone and AppFlags.skipActiveCheck off. The flags are stripped from the
 * forwarded URL so the destination does not see them. In every other case the original postcard
 * continues down the chain.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.utils.AppFlags;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 活体认证
 *
 */
@Interceptor(name = "active", priority = 2)
public class ActiveInterceptorImpl implements IInterceptor {

    @Override
    public void init(Context context) {
        LogUtil.logMessage("活体认证由初始化成功");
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
        // Holds the targetUrl extra only when a branch below reads it. It stays empty when the
        // extras carry isVerify and isAEAlive keys, and then the redirect URL is built from path
        // instead.
        String targetUrl = "";
        boolean activePath = false;


        // Without extras only the URI is searched. The match is a plain substring, so
        // "isVerify=true" anywhere in the URI counts.
        if (bundle == null) {
            String url = postcard.getUri().toString();
            if (!TextUtils.isEmpty(url) && url.contains("isVerify=true")) {
                // 1.2.1 如果extras为空，且URI地址不为空而且又有该字段，那么就需要认证
                activePath = true;
            }
        } else {

            // An explicit key wins over any URL text. Removing it keeps the flag out of the extras
            // passed on to the next page.
            if (bundle.containsKey("isVerify")) {
                // 1.3 如果extras有该字段，按该字段的值决定是否需要认证
                activePath = bundle.getBoolean("isVerify");
                //然后将该字段在bundle中去除,免得影响传递到新页面
                bundle.remove("isVerify");
            } else if (bundle.containsKey("targetUrl")) {
                // 1.4 如果extras有targetUrl，从targetUrl中判断
                targetUrl = bundle.getString("targetUrl");
                if (targetUrl != null && !TextUtils.isEmpty(targetUrl) && targetUrl.contains("isVerify=true")) {
                    activePath = true;
                }
            }
        }

        // 1.5 判断活体认证字段，未指定时沿用isVerify的结果
        boolean activeStr = activePath;
        // isAEAlive starts from the isVerify result, so isVerify=true alone already asks for the
        // check. An explicit isAEAlive=false extra turns it back off.
        if (bundle != null) {
            if (bundle.containsKey("isAEAlive")) {
                activeStr = bundle.getBoolean("isAEAlive");
                bundle.remove("isAEAlive");
            } else if (bundle.containsKey("targetUrl")) {
                // targetUrl is read again here because the isVerify branch may have skipped it
                // when the extras held an isVerify key.
                targetUrl = bundle.getString("targetUrl");
                if (targetUrl != null && !TextUtils.isEmpty(targetUrl) && targetUrl.contains("isAEAlive=true")) {
                    activeStr = true;
                }
            } else {
                // extras中没有相关字段时，从URI地址中判断
                String url = postcard.getUri().toString();
                if (!TextUtils.isEmpty(url) && url.contains("isAEAlive=true")) {
                    activeStr = true;
                }
            }
        } else {
            String url = postcard.getUri().toString();
            if (!TextUtils.isEmpty(url) && url.contains("isAEAlive=true")) {
                activeStr = true;
            }
        }


        LogUtil.logMessage(path);

        // Requires extras: a flag found only in the URI, with a null Bundle, always ends in
        // onContinue below.
        if (!TextUtils.isEmpty(path) && activeStr && bundle != null && ProfileCache.getInstance().isAuthorized()&& AuthManager.getInstance().hasBoundPhone() && !AppFlags.skipActiveCheck) {
            // Cancels the original navigation before a new one is started to the check page.
            callback.onInterrupt(null);
            // Carries the remaining extras, with isVerify and isAEAlive already removed, to the
            // check page.
            Postcard redirectPostcard = ARouter.getInstance().build(Uri.parse("/dcb/activeCheckCid")).with(bundle);
            if (targetUrl != null && !TextUtils.isEmpty(targetUrl)) {
                // Order matters: "?flag&" becomes "?" first, so the next parameter keeps its
                // separator. For example, "a?isAEAlive=true&x=1" becomes "a?x=1", and
                // "a?x=1&isAEAlive=true" becomes "a?x=1". The "?" is escaped because replaceAll
                // takes a regex.
                if (targetUrl.contains("?isAEAlive=true&")) {
                    targetUrl = targetUrl.replaceAll("\\?isAEAlive=true&", "?");
                }
                if (targetUrl.contains("?isAEAlive=true")) {
                    targetUrl = targetUrl.replaceAll("\\?isAEAlive=true", "");
                }
                if (targetUrl.contains("&isAEAlive=true")) {
                    targetUrl = targetUrl.replaceAll("&isAEAlive=true", "");
                }
                //去除未认证的参数

                if (targetUrl.contains("?isVerify=true&")) {
                    targetUrl = targetUrl.replaceAll("\\?isVerify=true&", "?");
                }
                if (targetUrl.contains("?isVerify=true")) {
                    targetUrl = targetUrl.replaceAll("\\?isVerify=true", "");
                }
                if (targetUrl.contains("&isVerify=true")) {
                    targetUrl = targetUrl.replaceAll("&isVerify=true", "");
                }

                redirectPostcard.withString("targetUrl", targetUrl);
                // Both keys receive the same cleaned URL, so the page can read either name.
                redirectPostcard.withString("url", targetUrl);
            } else {
                // Without a targetUrl the route path is cleaned the same way and sent only as url.
                if (path.contains("?isAEAlive=true&")) {
                    path = path.replaceAll("\\?isAEAlive=true&", "?");
                }
                if (path.contains("?isAEAlive=true")) {
                    path = path.replaceAll("\\?isAEAlive=true", "");
                }
                if (path.contains("&isAEAlive=true")) {
                    path = path.replaceAll("&isAEAlive=true", "");
                }
                //去除未认证的参数

                if (path.contains("?isVerify=true&")) {
                    path = path.replaceAll("\\?isVerify=true&", "?");
                }
                if (path.contains("?isVerify=true")) {
                    path = path.replaceAll("\\?isVerify=true", "");
                }
                if (path.contains("&isVerify=true")) {
                    path = path.replaceAll("&isVerify=true", "");
                }


                redirectPostcard.withString("url", path);
            }
            // 2.3 重新定向到活体认证页面
            redirectPostcard.navigation();
        } else {
            // No check is needed or the conditions are not met, so the postcard goes on unchanged.
            callback.onContinue(postcard);
        }








    }
}

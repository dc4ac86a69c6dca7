/*
 * Bridges a WebView and native code both ways: jsCall loads a javascript: URL into a WebView, and
 * page script calls the two @JavascriptInterface methods. Each of those first runs the page check
 * and returns a refusal value when it fails. refreshToken starts a refresh or posts
 * NeedLoginEvent, then blocks until setHasRefreshedToken(true) is called elsewhere. openShareView
 * turns a JSON config into an OpenShareViewEvent on EventBus.
 */
package cn.fenrator.dcb.common.jsbriage;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.fenrator.dcb.common.event.NeedLoginEvent;
import cn.fenrator.dcb.common.event.OpenShareViewEvent;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.share.event.ShareFrom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class DcbJsSdk {
    private AtomicBoolean hasRefreshedToken = new AtomicBoolean(false);
    /**
     * Lets every page pass until setPageCheck replaces it.
     */
    private Callable<Boolean> pageCheck = () -> true;

    /**
     * 调用本接口的页面须通过的检查（不通过的页面拿不到令牌，也唤不起分享）
     */
    public void setPageCheck(Callable<Boolean> pageCheck) {
        this.pageCheck = pageCheck;
    }

    /**
     * Any exception from the check counts as a failure, never as a pass.
     */
    private boolean pagePasses() {
        try {
            return pageCheck.call();
        } catch (Exception e) {
            return false;
        }
    }

    public void setHasRefreshedToken(boolean refreshed) {
        hasRefreshedToken.set(refreshed);
    }

    // Native--->JS
    public void jsCall(WebView webView, String method, Object... parameters) {
        StringBuffer parameterStringBuffer = new StringBuffer();
        if (parameters != null && parameters.length != 0) {
            // Each parameter is appended by its string form without quoting, so jsCall(wv, "f", 1,
            // "a") loads javascript:f(1,a).
            for (int idx = 0; idx < parameters.length; idx++) {
                parameterStringBuffer.append(parameters[idx]);
                //如果是最后一个参数，不需要添加","号
                if ((parameters.length - 1) != idx) {
                    parameterStringBuffer.append(",");
                }
            }
        }
        // A null or empty parameter array leaves the buffer empty, so the method is called with no
        // arguments.
        if (parameterStringBuffer.length() == 0) {
            webView.loadUrl("javascript:" + method + "()");
        } else {
            webView.loadUrl("javascript:" + method + "(" + parameterStringBuffer.toString() + ")");
        }
    }


    /**
     * 刷新用户令牌--->JS
     */
    @JavascriptInterface
    public String refreshToken() {
        if (!pagePasses()) {
            return "";
        }
        boolean hasLogined = AuthTokenManager.getInstance().hasLogined();
        if (!hasLogined) {
            EventBus.getDefault().post(new NeedLoginEvent());
        } else {
            AuthTokenManager.getInstance().refreshToken();
        }
        //如果没有刷新 ，则阻塞线程。
        while (!hasRefreshedToken.get()) {
            // Polls the flag every 200 ms on the calling thread. If the flag is already true, the
            // loop is skipped and the current token is returned at once.
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return AuthTokenManager.getInstance().getAuthToken().getToken();
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public String openShareView(String config) {
        if (!pagePasses()) {
            return "false";
        }
        OpenShareViewEvent openShareViewEvent = new OpenShareViewEvent(ShareFrom.WEB_VIEW);
        // Missing title, text or url keys leave the matching field null, since fastjson getString
        // returns null for absent keys.
        JSONObject jsonObject = JSON.parseObject(config);
        openShareViewEvent.setTitle(jsonObject.getString("title"));
        openShareViewEvent.setText(jsonObject.getString("text"));
        openShareViewEvent.setUrl(jsonObject.getString("url"));
        //唤起分享View
        EventBus.getDefault().post(openShareViewEvent);
        return "true";
    }
}

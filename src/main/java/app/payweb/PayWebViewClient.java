/*
 * Handles a WebActivity's page events. When a page finishes, it picks the title shown in the
 * activity's title view. Before a URL loads, it hands Alipay, WeChat and Bestpay links to an
 * installed app through a VIEW intent. If the launch fails, it reports to Statistics with a join
 * point prepared in the static initializer, prints the trace, shows a toast and returns false. The
 * other callbacks defer to WebViewClient.
 */
package app.payweb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.fenrator.dcb.Statistics;

import com.welmelia.dcpaysdk.ui.WebActivity;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 为 com.welmelia.dcpaysdk.ui.WebActivity 处理页面标题和支付应用跳转
 */
public class PayWebViewClient extends WebViewClient
{

    /**
     * Activity whose clickCount, webView, title and titleView fields this client reads and writes;
     * it is set once in the constructor.
     */
    public final WebActivity activity;


    public PayWebViewClient(WebActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        activity.clickCount = 0;
        String title = activity.webView.getTitle();
        boolean isSeatListWeb = activity.getIntent().getBooleanExtra("isSeatListWeb", false);
        // The page title replaces activity.title only on a page that is not a seat list, and only
        // if the title is non-empty, is not just the URL echoed back and is at most 20 characters.
        // A 25-character title, or one equal to url, keeps the earlier activity.title, and
        // titleView still gets that stored value.
        if (!isSeatListWeb && title != null && title.length() != 0 && !title.equals(url) && title.length() <= 20)
        {
            activity.title = activity.webView.getTitle();
            activity.titleView.setText(activity.title);
        }
        else
            activity.titleView.setText(activity.title);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * One static part per payment branch, built once at class load and reused by every caught
     * launch failure in shouldOverrideUrlLoading.
     */
    private static JoinPoint.StaticPart alipayJoinPoint = null;
    private static JoinPoint.StaticPart weixinJoinPoint = null;
    private static JoinPoint.StaticPart bestpayJoinPoint = null;

    static
    {
        // Runs once when the class loads, so all three parts are set before any URL can reach a
        // catch block.
        initJoinPoints();
    }

    private static void initJoinPoints()
    {

        Factory factory = new Factory("WebActivity.java", PayWebViewClient.class);
        // All three parts describe the same public void printStackTrace call on
        // java.lang.Exception and differ only in the trailing number.
        alipayJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 9);

        weixinJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 17);
        bestpayJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 29);
    }


    @Override
    public void onPageStarted(final WebView view, final String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        // WebViewClient's default forwards to the String overload below with the request URL, so
        // payment links are also routed there.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        StringBuilder b = new StringBuilder();
        b.append("shouldOverrideUrlLoading:").append(url);

        // Branches are tried in order, so a URL starting with "alipay" goes to Alipay even if it
        // also contains "bestpay:". A null url skips every branch.
        if (url != null && (url.startsWith("alipays:") || url.startsWith("alipay")))
        {
            try
            {
                // Returning true tells the WebView the app took over the URL, so it does not try
                // to load the scheme itself. A failed start, such as no app handling the scheme,
                // ends in the catch and returns false.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
            catch (Exception e)
            {
                // The failure is built into a join point with this client and the exception,
                // reported to Statistics, printed, then shown to the user as a toast.
                JoinPoint joinPoint = Factory.makeJP(alipayJoinPoint, this, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
                Toast.makeText(activity, "启动支付宝异常", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        else if (url != null && (url.startsWith("weixin://") || url.startsWith("http://weixin/wap/pay") || url.startsWith("wechat")))
        {
            try
            {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
            catch (Exception e)
            {
                JoinPoint joinPoint = Factory.makeJP(weixinJoinPoint, this, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
                Toast.makeText(activity, "启动微信异常", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        //启动翼支付
        else if (url != null && url.contains("bestpay:"))
        {
            try
            {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
            catch (Exception e)
            {
                JoinPoint joinPoint = Factory.makeJP(bestpayJoinPoint, this, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
                Toast.makeText(activity, "启动翼支付异常", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Ordinary http(s) pages and any URL no branch matched return false, so the WebView loads
        // them itself.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // 默认实现会取消加载
        super.onReceivedSslError(view, handler, error);
    }


}

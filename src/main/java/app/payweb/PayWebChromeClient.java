/*
 * Keeps a WebActivity's loading bar in step with page progress. When the page window closes, it
 * reports an unpaid result through WebActivity's static payCallback and finishes the activity.
 */
package app.payweb;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.welmelia.dcpaysdk.ui.WebActivity;

public class PayWebChromeClient extends WebChromeClient
{
    public final WebActivity activity;

    public PayWebChromeClient(WebActivity activity2)
    {
        this.activity = activity2;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        // At 100 the bar is hidden. Any lower value shows it again, since a new load can start
        // after an earlier one finished.
        if (newProgress == 100)
        {
            activity.loadingView.setVisibility(View.GONE);
        }
        else
        {
            activity.loadingView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = activity.loadingView.getLayoutParams();
            // Bar width is the WebView's width scaled by the progress fraction, e.g. 1080 px at 40
            // gives 432 px.
            params.width = (int) (activity.webView.getWidth() * (newProgress / 100f));
            activity.loadingView.setLayoutParams(params);
        }
    }

    @Override
    public void onCloseWindow(WebView window)
    {
        super.onCloseWindow(window);

        // A closed window counts as not paid, so a registered callback gets false, "-1" and "未支付"
        // before the activity finishes.
        if (WebActivity.payCallback != null)
        {
            WebActivity.payCallback.onResult(false, "-1", "未支付");
        }
        activity.finish();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage)
    {
        consoleMessage.message();
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID)
    {
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

}

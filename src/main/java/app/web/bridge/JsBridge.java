/*
 * Exposes methods to JavaScript in a WebView; dismiss passes the page's string back as the
 * activity result and closes the activity. JavaScript calls arrive on a WebView thread, so the
 * work is posted to a Handler tied to the looper of the thread that built the bridge.
 */
package app.web.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.welmelia.dcpaysdk.ui.WebActivity;

import app.payweb.ActivityHolder;

@SuppressLint("NewApi")
public class JsBridge {
    public Handler handler=new Handler();

    @JavascriptInterface
    public void dismiss(final String data)
    {
        // A null host makes dismiss do nothing; otherwise host must be an ActivityHolder or the
        // cast in the posted task throws.
        if (host!=null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Return the page data to the caller, report "unpaid" and close the page
                    ActivityHolder holder = (ActivityHolder) host;
                    Intent intent = new Intent();
                    intent.putExtra("data", data);
                    // setResult comes before finish so the result reaches the launching activity.
                    holder.activity.setResult(Activity.RESULT_OK, intent);
                    WebActivity.ResultListener listener = WebActivity.resultListener;
                    if (listener != null) {
                        listener.onResult(Boolean.FALSE, "-1", "未支付");
                    }
                    holder.activity.finish();
                }
            });

        }
    }

    @JavascriptInterface
    public void setTabbarVisible(final boolean visible)
    {
    }


    public JsBridge(Activity activity) {
    }

    public interface Host {
    }


    public Host host;

}

// Stand-in for the Ping An ESSC SDK's web screen (not in the tree): loads the SDK URL in a WebView with the SDK's
// chrome client; the page hands its result back through window.ESSCSDK.onResult(text) to the caller's ESSCCallBack.
package hc.mhis.paic.com.essclibrary.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.configuration.EsscWebChromeClient;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class ESSCMainActivity extends ESSCBaseActivity {
    private static ESSCCallBack sCallBack;
    private WebView webView;
    private EsscWebChromeClient chromeClient;

    public static void start(Context context, String url, ESSCCallBack callBack) {
        sCallBack = callBack;
        Intent intent = new Intent(context, ESSCMainActivity.class).putExtra("url", url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.essc_activity_main;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void baseInit(Bundle savedInstanceState) {
        View toolbar = findViewById(R.id.essc_main_toolbar);
        ImageView back = findViewById(R.id.essc_main_back);
        TextView title = findViewById(R.id.essc_main_title);
        if (!TextUtils.isEmpty(mTitleColor)) setTitleandStateColor(toolbar);
        if (!TextUtils.isEmpty(mTextColor)) setTextsColor(title);
        if (!TextUtils.isEmpty(mBackIconColor)) setBackIconColor(back, R.mipmap.essc_iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.essc_main_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        chromeClient = new EsscWebChromeClient((ProgressBar) findViewById(R.id.essc_main_progress), title, this);
        webView.setWebChromeClient(chromeClient);
        if (EsscSDK.getInstance().getWebViewDownLoadListener() != null) {
            webView.setDownloadListener(EsscSDK.getInstance().getWebViewDownLoadListener());
        }
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onResult(String result) {
                if (sCallBack != null) sCallBack.onESSCResult(result);
            }
        }, "ESSCSDK");
        EsscSDK.addDestoryActivity(this, "main");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

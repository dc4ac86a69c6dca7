/*
 * Shows the payment-code explanation page in a WebView under a toolbar whose back arrow closes the
 * screen, opened through start().
 */
package com.jalbenex.pay.ui.qr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.jalbenex.pay.R;
import com.jalbenex.pay.base.TFBaseActivity;
import com.jalbenex.pay.utils.TFHttpUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class TFInstructionsActivity extends TFBaseActivity {

    /**
     * Built once when the class loads, from TFHttpUtil.getMainUrl() plus a fixed path, so a later
     * change to the main URL is not seen by this field.
     */
    private static final String PAYMENT_CODE_URL = TFHttpUtil.getMainUrl() + "epaygate/mb/cloudwallet/paymentCodeExplain.html";

    public static void start(Context context) {
        Intent intent = new Intent(context, TFInstructionsActivity.class);
        context.startActivity(intent);
    }

    public void initView() {
        setContentView(R.layout.tf_activity_qr_instructions);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        WebView wvContent = findViewById(R.id.wv_content);

        String url = PAYMENT_CODE_URL;

        wvContent.loadUrl(url);

        JSHookAop.loadUrl(wvContent, url);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and the page loaded only after the base class onCreate has run.
        initView();
    }
}

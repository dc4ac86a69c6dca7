/*
 * Opens an electronic social security card page (/dcb/escc, extra targetUrl, sent by UrlUtils2 for
 * the ssc.mohrss.gov.cn host) in the ESSC SDK, whose base is that host. It shows nothing itself;
 * when the page reports its result the SDK's screens close.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;

public class MainESCCActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("dcb://escc");
        setPageTitle("NONE");
        String targetUrl = getIntent().getStringExtra("targetUrl");
        if (!TextUtils.isEmpty(targetUrl)) {
            Uri uri = Uri.parse(targetUrl);
            EsscSDK.init(getApplication(), uri.getScheme() + "://" + uri.getHost());
            EsscSDK.getInstance().startSdk(this, targetUrl, result -> EsscSDK.getInstance().closeSDK());
        }
        finish();
    }
}

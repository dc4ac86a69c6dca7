/*
 * Hands a target URL (/dcb/JumpThirdPage, extra targetUrl) to the app that opens it: another
 * app's scheme or the browser. It shows nothing itself and closes at once.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class JumpThirdPageActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("dcb://JumpThirdPage");
        setPageTitle("NONE");
        String targetUrl = getIntent().getStringExtra("targetUrl");
        if (!TextUtils.isEmpty(targetUrl)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
            } catch (ActivityNotFoundException e) {
                showToast("未找到可以打开该页面的应用");
            }
        }
        finish();
    }
}

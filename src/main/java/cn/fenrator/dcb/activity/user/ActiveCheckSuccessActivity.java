/*
 * Shows the real-name success screen. Its finish button removes an isVerify=true parameter from
 * the target URL, URL-decodes it and opens it, or simply closes the page when no URL was given.
 */
package cn.fenrator.dcb.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseBindWebActivity;
import cn.fenrator.dcb.common.utils.ClickFilter;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

@Route(path = "/dcb/activeCheckSuccess")
public class ActiveCheckSuccessActivity extends BaseBindWebActivity {

    @BindView(R.id.btnFinish)
    Button btnFinish;

    @Autowired
    public String targetUrl = "";

    @Override
    protected int getLayoutId() {
        // Runs inside getLayoutId, so the page is made non-cancelable whenever the base class asks
        // for the layout.
        setCancelable(false);
        return R.layout.activity_active_sucess;
    }


    @Override
    @OnClick({2131363904, 2131362925})
    @SensorsDataInstrumented
    public void onClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initEventAndData() {
        setPageName("dcb://activeCheckSuccess");
        setPageTitle("实名认证成功页面");
        btnFinish.setOnClickListener(v -> {

            onFinishButtonClick(v);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @SensorsDataInstrumented
    private void onFinishButtonClick(View view) {
        // Clicks that ClickFilter counts as repeats are ignored.
        if (ClickFilter.isRepeatClick()) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(targetUrl)) {
                // Only the first matching form is removed: "a?x=1&isVerify=true" becomes "a?x=1",
                // while "a?isVerify=true&x=1" becomes "a&x=1".
                if (targetUrl.contains("&isVerify=true")) {
                    targetUrl = targetUrl.replaceAll("&isVerify=true", "");
                } else if (targetUrl.contains("?isVerify=true")) {
                    targetUrl = targetUrl.replaceAll("\\?isVerify=true", "");
                }
                // The URL is decoded as UTF-8 before it is opened.
                UrlUtils2.openUrl(mContext, URLDecoder.decode(targetUrl, "UTF-8"));
            } else {
                finish();
            }
        } catch (UnsupportedEncodingException e) {
            LogUtils2.logWarning("HXS", "没有mactivity");
            e.printStackTrace();
        }
        // finish runs on every path, after the URL is opened and after the empty-URL branch has
        // already called it.
        finish();
    }
}

/*
 * Shows the final payment state passed from TFQrMainActivity and turns it into a retCode/retMsg
 * intent for the TFPayFactory callback when the finish button is pressed. onCreate registers a
 * local receiver, reads the status and pay bean from the intent, then initView fills in amount and
 * name and calls showStatus. The back key is swallowed, so the screen closes itself only from the
 * finish button or the update-user broadcast, and both paths report to the callback first when one
 * is registered.
 */
package com.jalbenex.pay.ui.qr.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.base.TFBaseActivity;
import com.jalbenex.pay.broadcast.LocalBroadcastReceiver;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;
import com.jalbenex.pay.widget.web.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;

/**
 * 订单结果展示界面
 */
public class TFQrResultActivity extends TFBaseActivity {
    /**
     * Trade state from the caller; defaults to 3 when the extra is missing.
     */
    private int status;
    private ImageView statusIcon;
    private TextView descText;
    private TextView titleText;
    /**
     * May be null; the amount, name and failure text are then left as laid out.
     */
    private TFPayBackBean payBack;
    private LocalBroadcastReceiver resultReceiver;

    /**
     * Maps each trade state to title, icon and description; 5 and unknown values take the last
     * branch, and states 3, 5 and unknown keep the title from the layout.
     */
    private void showStatus(int status) {
        if (status == 0) {
            titleText.setText(R.string.commit_success);
            statusIcon.setImageResource(R.drawable.pay_done);
            descText.setVisibility(View.GONE);
        } else if (status == 1) {
            titleText.setText(R.string.pay_result_fail);
            statusIcon.setImageResource(R.drawable.pay_failed);
            if (payBack != null) {
                descText.setVisibility(View.VISIBLE);
                descText.setText(payBack.getTrade_message());
            }
            // The update button appears only when CacheMemoryStaticUtils.get returns false for this key, with TRUE as
            // the default.
            boolean updateSuccess = CacheMemoryStaticUtils.get("android.intent.action.updateUserInfoSuccess", Boolean.TRUE);
            if (!updateSuccess) {
                Button updateUserButton = findViewById(R.id.btn_update);
                updateUserButton.setVisibility(View.VISIBLE);
                // The URL is read when the status is shown, not at click time.
                String url = CacheMemoryStaticUtils.get("UPDATE_USER_INFO_URL", "");
                updateUserButton.setOnClickListener(v -> openUpdateUrl(url, v));
            }
        } else if (status == 2) {
            titleText.setText(R.string.not_pay);
            statusIcon.setImageResource(R.drawable.pay_failed);
            if (payBack != null) {
                descText.setVisibility(View.VISIBLE);
                descText.setText(payBack.getTrade_message());
            }
        } else if (status == 3) {
            statusIcon.setImageResource(R.drawable.paying);
            descText.setVisibility(View.VISIBLE);
            descText.setText(R.string.pay_result_process_content);
        } else if (status == 4) {
            titleText.setText(R.string.expired_pay);
            statusIcon.setImageResource(R.drawable.paying);
            descText.setVisibility(View.VISIBLE);
            descText.setText(R.string.pay_result_process_content);
        } else if (status == 6) {
            titleText.setText(R.string.trading_prejudgment_failure);
            statusIcon.setImageResource(R.drawable.paying);
            descText.setVisibility(View.VISIBLE);
            descText.setText(R.string.pay_result_process_content);
        } else {
            String result = "bad_status:" + status;
            statusIcon.setImageResource(R.drawable.paying);
            descText.setVisibility(View.VISIBLE);
            descText.setText(R.string.pay_result_process_content);
        }
    }

    public static void start(Activity activity, TFPayBackBean getBackDataBeans, int status) {
        Intent intent = new Intent(activity, TFQrResultActivity.class);
        intent.putExtra("KEY_PAY_STATUS", status);
        intent.putExtra("KEY_PAY_BACK", getBackDataBeans);
        // The bean travels as a Parcelable extra and is read back in onCreate with
        // getParcelableExtra.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 更新用户信息成功的广播接收
     *
     * @param intent
     */
    private void onResultBroadcast(Intent intent) {
        String action = intent.getAction();
        // Receiving this action reports "fail" with the fail message and closes the screen,
        // whatever the shown status.
        if ("android.intent.action.updateUserInfoSuccess".equals(action)) {
            Intent data = new Intent();
            String retMsg = StringUtils.getString(R.string.sdk_pay_fail);
            data.putExtra("retCode", "fail");
            data.putExtra("retMsg", retMsg);
            if (TFPayFactory.getInstance().getCallback() != null) {
                TFPayFactory.getInstance().getCallback().onPayResult(data);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
    }

    private void onFinishClick(View view) {
        if (TFPayFactory.getInstance().getCallback() != null) {
            Intent data = new Intent();
            // Only states 0 to 3 get their own codes; 4, 6 and any other state are reported as
            // "fail", e.g. status 6 gives retCode "fail".
            String retCode = "fail";
            String retMsg;
            // status: 0:成功;1:失败;2:未支付;3:处理中
            if (status == 0) {
                retCode = "success";
                retMsg = StringUtils.getString(R.string.sdk_pay_success);
            } else if (status == 1) {
                retCode = "fail";
                retMsg = StringUtils.getString(R.string.sdk_pay_fail);
            } else if (status == 2) {
                retCode = "unpaid";
                retMsg = StringUtils.getString(R.string.sdk_pay_nope);
            } else if (status == 3) {
                retCode = "processing";
                retMsg = StringUtils.getString(R.string.sdk_pay_processing);
            } else {
                retCode = "fail";
                retMsg = StringUtils.getString(R.string.sdk_pay_fail);
            }
            data.putExtra("retCode", retCode);
            data.putExtra("retMsg", retMsg);
            TFPayFactory.getInstance().getCallback().onPayResult(data);
        }

        // The screen closes even when no callback is registered.
        finish();
    }

    /**
     * 更新用户信息
     */
    @SensorsDataInstrumented
    private static void openUpdateUrl(String url, View v) {
        WebActivity.start(v.getContext(), url);

        // Click tracking is recorded after the web page has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void registerResultReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // 更新用户信息
        intentFilter.addAction("android.intent.action.updateUserInfoSuccess");
        resultReceiver = new LocalBroadcastReceiver(this::onResultBroadcast);
        broadcastManager.registerReceiver(resultReceiver, intentFilter);
    }


    public void initView() {
        setContentView(R.layout.tf_qr_result_activity);
        Button finishButton = findViewById(R.id.btn_finish);

        statusIcon = findViewById(R.id.iv_done);
        descText = findViewById(R.id.tv_pay_content);
        titleText = findViewById(R.id.tv_result);

        TextView sumText = findViewById(R.id.tv_sum_v);
        TextView nameText = findViewById(R.id.tv_name_v);

        if (payBack != null) {
            // Always two decimals, e.g. a fee of 12.5 shows as 12.50 inside the rmb_str text.
            DecimalFormat df = new DecimalFormat("0.00");
            sumText.setText(getString(R.string.rmb_str, df.format(payBack.getTotal_fee())));
            nameText.setText(payBack.getCustname());
        }

        finishButton.setOnClickListener(this::onFinishClick);
        // Runs last because it needs the views and payBack set above.
        showStatus(status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the extras are read and unregistered in onDestroy with the same
        // instance.
        registerResultReceiver();
        status = getIntent().getIntExtra("KEY_PAY_STATUS", 3);
        payBack = getIntent().getParcelableExtra("KEY_PAY_BACK");
        initView();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        super.onDestroy();
    }
}

/*
 * Shows the final outcome of a payment and reports it back to the host through the factory
 * callback. start passes the trade state and the TFPayBackBean as extras. onCreate registers a
 * local receiver, reads both extras and fills the views, with refreshStatus choosing text and icon
 * by status code. The finish button maps the status to a retCode and retMsg before closing. An
 * updateUserInfoSuccess broadcast reports fail and closes. Back presses are ignored, so these are
 * the only exits.
 */
package com.jalbenex.pay.ui.activity;

import android.app.Activity;
import android.content.Context;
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

import java.text.DecimalFormat;

/**
 * 支付 最终支付结果的页面
 */
public class TFPayResultActivity extends TFBaseActivity {
    /**
     * Trade state code: 0 and 4 mean success, 1 fail, 3 processing. It stays 3 when the extra is
     * absent.
     */
    private int payStatus;
    private TFPayBackBean payBack;
    private LocalBroadcastReceiver updateReceiver;

    private TextView resultText;
    private ImageView statusImage;
    private TextView contentText;

    /**
     * backBean must be non-null because its trade state is read directly. The result is requested
     * with code 0.
     */
    public static void start(Activity activity, TFPayBackBean backBean) {

        Intent intent = new Intent(activity, TFPayResultActivity.class);
        //0、4:成功  1:失败  3:支付中
        intent.putExtra("KEY_PAY_STATUS", backBean.getTrade_state());

        intent.putExtra("KEY_PAY_BACK", backBean);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 刷新支付结果
     *
     * @param status 状态
     *               0、4:成功
     *               1:失败
     *               3:支付中
     */
    private void refreshStatus(int status) {
        // For status 3 and unknown codes, resultText keeps whatever the layout set. For status 1
        // with no payBack, contentText keeps its layout visibility.
        switch (status) {
            case 0:
            case 4:
                resultText.setText(R.string.commit_success);
                statusImage.setImageResource(R.drawable.pay_done);
                contentText.setVisibility(View.GONE);
                break;
            case 1:
                resultText.setText(R.string.pay_result_fail);
                statusImage.setImageResource(R.drawable.pay_failed);
                if (payBack != null) {
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(payBack.getRetMsg());
                }
                break;
            case 3://支付中
                statusImage.setImageResource(R.drawable.paying);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(R.string.pay_result_process_content);
                break;
            // Any code outside 0, 1, 3 and 4 is displayed exactly like processing.
            default: {
                String msg = "bad_status:" + status;
                statusImage.setImageResource(R.drawable.paying);
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(R.string.pay_result_process_content);
            }
        }
    }

    private void onUserInfoUpdated(Intent intent) {
        // The filter admits only this action, but the check still guards against other intents
        // reaching this method.
        if ("android.intent.action.updateUserInfoSuccess".equals(intent.getAction())) {
            if (TFPayFactory.getInstance().getCallback() != null) {
                Intent mIntent = new Intent();
                // This path reports fail with the sdk_pay_fail message, then closes.
                String message = StringUtils.getString(R.string.sdk_pay_fail);
                mIntent.putExtra("retCode", "fail");
                mIntent.putExtra("retMsg", message);
                TFPayFactory.getInstance().getCallback().onPayResult(mIntent);
            }
            finish();
        }
    }


    private void onFinishClick(View view) {
        if (TFPayFactory.getInstance().getCallback() != null) {
            Intent intent = new Intent();
            String retCode = "";
            String retMsg = "";
            // An unrecognized status leaves retCode and retMsg as empty strings, yet the callback
            // is still invoked. Example: status 7 sends retCode "".
            switch (payStatus) {
                case 0:
                case 4:
                    retCode = "success";
                    retMsg = StringUtils.getString(R.string.sdk_pay_success);
                    break;
                case 1:
                    retCode = "fail";
                    retMsg = StringUtils.getString(R.string.sdk_pay_fail);
                    break;
                case 3://支付中
                    retCode = "processing";
                    retMsg = StringUtils.getString(R.string.sdk_pay_processing);
                    break;
            }
            intent.putExtra("retCode", retCode);
            intent.putExtra("retMsg", retMsg);
            TFPayFactory.getInstance().getCallback().onPayResult(intent);
        }
        finish();
    }

    /**
     * Static, so it opens WebActivity with the clicked view's context rather than holding this
     * activity.
     */
    private static void openUpdateUrl(String elementUrl, View textView) {
        Context context = textView.getContext();
        WebActivity.start(context, elementUrl);
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        registerUpdateReceiver();
        // Missing extra defaults to 3, so an absent status shows the processing screen.
        payStatus = getIntent().getIntExtra("KEY_PAY_STATUS", 3);//默认是 支付中
        payBack = getIntent().getParcelableExtra("KEY_PAY_BACK");
        initViews();

    }

    public void initViews() {
        setContentView(R.layout.tf_pay_result_activity);
        Button finishButton = findViewById(R.id.btn_finish);
        Button update_UserInfo = findViewById(R.id.btn_update);
        statusImage = findViewById(R.id.iv_done);
        contentText = findViewById(R.id.tv_pay_content);
        resultText = findViewById(R.id.tv_result);
        TextView sumTv = findViewById(R.id.tv_sum_v);
        TextView goodsName = findViewById(R.id.tv_name_v);
        TextView sn = findViewById(R.id.tv_sn_v);
        if (payBack != null) {
            // The fee is formatted to two decimals and inserted into rmb_str, so 12.5 becomes
            // "12.50".
            sumTv.setText(getString(R.string.rmb_str, new DecimalFormat("0.00").format(payBack.getTotal_fee())));
            goodsName.setText(payBack.getGoods_name());
            sn.setText(payBack.getOut_trade_no());
        }
        refreshStatus(payStatus);
        finishButton.setOnClickListener(v -> onFinishClick(v));
        /*
         * 是否跳转到用户信息页面
         * true:已完善
         * false:未完善
         */
        if((!CacheMemoryStaticUtils.get("android.intent.action.updateUserInfoSuccess",Boolean.TRUE).booleanValue())&&payStatus==1){
            update_UserInfo.setVisibility(View.VISIBLE);
            // The URL is read once here, so the click handler uses this value even if it changes
            // later.
            String updateUrl = CacheMemoryStaticUtils.get("UPDATE_USER_INFO_URL", "");
            update_UserInfo.setOnClickListener(v -> openUpdateUrl(updateUrl,v));
        }
    }

    private void registerUpdateReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.updateUserInfoSuccess");
        updateReceiver = new LocalBroadcastReceiver(intent -> onUserInfoUpdated(intent));
        localBroadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Removes the receiver registered in onCreate, so no broadcast reaches this activity after
        // destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

}

/*
 * Hosts the payment flow's fragments. onCreate passes the signed parameters and channel list from
 * its intent to a root TFCheckoutCounterFragment. A result arriving with request code 10 becomes
 * either a countdown fragment on success or a retCode sent through the factory callback, after
 * which the activity finishes. A back press at the root reports cancel. Deeper back presses are
 * swallowed while a CountTimeFragment is visible. A local exit broadcast, registered in onCreate
 * and unregistered in onDestroy, closes the activity from elsewhere.
 */
package com.jalbenex.pay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.api.imp.TFPayFactory;
import com.jalbenex.pay.base.TFBaseActivity;
import com.jalbenex.pay.broadcast.LocalBroadcastReceiver;
import com.jalbenex.pay.presenter.entity.TFGetPayChannelsBackBean;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;
import com.jalbenex.pay.ui.fragment.CountTimeFragment;
import com.jalbenex.pay.ui.fragment.TFCheckoutCounterFragment;
import com.jalbenex.pay.utils.FragmentUtils;

import java.util.List;
import java.util.Objects;

/**
 * 支付 主要页面
 */
public class TFPayMainActivity extends TFBaseActivity {

    /**
     * Held so onDestroy unregisters the same instance that was registered.
     */
    private LocalBroadcastReceiver exitReceiver;

    /**
     * call by {system}
     * 处理用户支付的结果
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs before the cancel check. A RESULT_CANCELED result never reaches a callback
        // here, because handlePayResult needs RESULT_OK, so it only finishes.
        handlePayResult(requestCode, resultCode, data);
        // This check ignores requestCode, so any child activity returning RESULT_CANCELED closes
        // this one.
        if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }



    @Override
    public void onBackPressed() {
        // showFragment never adds to the back stack, so a count of 0 means the root checkout
        // fragment is showing. Cancel is reported with a localized retMsg and the activity
        // finishes. With no callback it simply finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (TFPayFactory.getInstance().getCallback() != null) {
                Intent intent = new Intent();
                intent.putExtra("retCode", "cancel");
                intent.putExtra("retMsg", StringUtils.getString(R.string.sdk_pay_cancel));
                TFPayFactory.getInstance().getCallback().onPayResult(intent);
            }
            finish();
        } else {
            // While the countdown is visible the back press is dropped, so the user cannot pop
            // back during the wait.
            if (!isCountTimeShowing()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tf_activity_main);
        // Both extras go unchanged to the fragment. A missing extra arrives there as null.
        String signParams = getIntent().getStringExtra("sign_params");
        TFGetPayChannelsBackBean payChannels = getIntent().getParcelableExtra("KEY_PAY_CHANNELS");
        TFCheckoutCounterFragment fragment = TFCheckoutCounterFragment.newInstance(signParams,payChannels);

        showFragment(fragment);

        registerExitReceiver();
    }

    /**
     * 处理支付页面返回的结果
     */
    private void handlePayResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 with RESULT_OK and non-null data is handled. A null extras bundle
        // makes requireNonNull throw. pay_result is compared case-insensitively, and null or any
        // other value reports "unknown". Unlike the back-press path, these intents carry no
        // retMsg.
        if (requestCode == 10) {
            if ((resultCode == RESULT_OK) && (data != null)) {
                Bundle bundle = data.getExtras();
                Objects.requireNonNull(bundle);
                String pay_result = bundle.getString("pay_result");
                if ("success".equalsIgnoreCase(pay_result)) {
                    onPaySuccess();
                } else if ("fail".equalsIgnoreCase(pay_result)) {
                    if (TFPayFactory.getInstance().getCallback() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("retCode", "fail");
                        TFPayFactory.getInstance().getCallback().onPayResult(intent);
                    }
                    finish();
                } else if ("cancel".equalsIgnoreCase(pay_result)) {
                    if (TFPayFactory.getInstance().getCallback() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("retCode", "cancel");
                        TFPayFactory.getInstance().getCallback().onPayResult(intent);
                    }
                    finish();
                } else {
                    if (TFPayFactory.getInstance().getCallback() != null) {
                        Intent intent = new Intent();
                        intent.putExtra("retCode", "unknown");
                        TFPayFactory.getInstance().getCallback().onPayResult(intent);
                    }
                    finish();
                }
            }
        }
    }

    /**
     * 支付成功,进入倒计时
     */
    private void onPaySuccess() {
        /*
         * 支付倒计时页面
         */
        String transId = CacheMemoryStaticUtils.get("transaction_id");
        // The three order details are read back and packed into a fresh TFPayBackBean. Only fee,
        // goods name and order number are set, which is what the countdown fragment is given to
        // display.
        double TOTAL_FEE = ((double) CacheMemoryStaticUtils.get("TOTAL_FEE"));
        String GOODS_NAME = CacheMemoryStaticUtils.get("GOODS_NAME");
        String OUT_TRADE_NO = CacheMemoryStaticUtils.get("OUT_TRADE_NO");
        TFPayBackBean backBean = new TFPayBackBean();
        backBean.setTotal_fee(TOTAL_FEE);
        backBean.setGoods_name(GOODS_NAME);
        backBean.setOut_trade_no(OUT_TRADE_NO);
        // The countdown is added over the same container rather than replacing the root. That is
        // why isCountTimeShowing finds it among the visible fragments.
        FragmentUtils.addFragment(getSupportFragmentManager(), CountTimeFragment.newInstance(transId, getString(R.string.wait_result), backBean), R.id.tf_fragment_container, false, true);
    }

    private void showFragment(Fragment fragment) {
        // A no-op once anything is on the back stack, so it only ever installs the root.
        // commitAllowingStateLoss lets the commit go through even after state was saved.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.tf_fragment_container, fragment);
        ft.commitAllowingStateLoss();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only if the fragment already has a view at this point.
        if (imm != null && fragment.getView() != null) {
            imm.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
        }
    }

    /**
     * 判断是否倒计时页显示
     */
    private boolean isCountTimeShowing() {

        // The last visible fragment in list order wins. An empty list leaves null, which yields
        // false.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        Fragment fragment = null;
        for (Fragment f : fragmentList) {
            if (f != null && f.isVisible()) {
                fragment = f;
            }
        }
        return fragment instanceof CountTimeFragment;
    }

    /**
     * 注册退出广播
     */
    private void registerExitReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.EXIT_PAY_SDK");
        exitReceiver = new LocalBroadcastReceiver(intent -> onExitBroadcast(intent));
        localBroadcastManager.registerReceiver(exitReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    /**
     * The intent's contents are ignored: any matching broadcast closes the activity.
     */
    private void onExitBroadcast(Intent intent) {
        finish();
    }
}

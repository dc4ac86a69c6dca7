/*
 * Starts the payment flow from signed parameters. Creation clears TFShakeUtil and, if sign_params
 * is present, requests a shake. hideLoading then branches on KEY_PAY_TYPE to the QR activity, a
 * channel-details request or a channel-list request. Their results arrive in onChannelDetails and
 * onGetPayChannels, which open the next screen and finish. Network errors, business errors,
 * missing channels and dismissed retries also finish.
 */
package com.jalbenex.pay.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.base.TFBaseActivity;
import com.jalbenex.pay.callback.ChannelDetailsView;
import com.jalbenex.pay.callback.LoadingView;
import com.jalbenex.pay.callback.PayChannelsView;
import com.jalbenex.pay.presenter.entity.ChannelDetailsData;
import com.jalbenex.pay.presenter.entity.TFGetPayChannelsBackBean;
import com.jalbenex.pay.presenter.imp.ChannelDetailsPresenter;
import com.jalbenex.pay.presenter.imp.TFPayChannelPresenter;
import com.jalbenex.pay.presenter.imp.TFPayShakePresenter;
import com.jalbenex.pay.ui.qr.activity.TFQrMainActivity;
import com.jalbenex.pay.utils.scy.TFShakeUtil;

/**
 * 开启 支付页面
 */
public class TFPayStartActivity extends TFBaseActivity implements LoadingView, PayChannelsView, ChannelDetailsView {

    private TFPayShakePresenter shakePresenter = null;
    private TFPayChannelPresenter channelPresenter = null;
    private ChannelDetailsPresenter detailsPresenter = null;
    /**
     * Kept because every later step forwards it: to the QR start, both presenters and
     * TFPayMainActivity's extras.
     */
    private String signParams = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initPresenters();
    }

    @Override
    public void onNetWorkError() {
        super.onNetWorkError();
        finish();
    }

    /**
     * 初始化三个控制器
     */
    private void initPresenters() {
        shakePresenter = new TFPayShakePresenter(this, this);
        channelPresenter = new TFPayChannelPresenter(this, this);
        detailsPresenter = new ChannelDetailsPresenter(this, this);
        addPresenters(shakePresenter, channelPresenter, detailsPresenter);
        //获取签名参数
        signParams = getIntent().getStringExtra("sign_params");
        // With empty or missing sign_params no request is sent, so none of the callbacks run.
        if(!TextUtils.isEmpty(signParams)) {
            shakePresenter.fetchPublicKey(signParams);
        }
    }

    public void initView() {
        setContentView(R.layout.tf_pay_start_activity);
        TFShakeUtil.clearAll();
    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void hideLoading() {
        // 1 opens the QR flow, 2 requests channel details, and anything else, including the
        // missing-extra default 0, requests the channel list.
        int payType = getIntent().getIntExtra("KEY_PAY_TYPE", 0);
        if (1 == payType) {
            TFQrMainActivity.start(this, signParams);
            finish();
        } else if (2 == payType) {
            // The signed parameters go to CacheMemoryStaticUtils.put only in the two non-QR branches.
            CacheMemoryStaticUtils.put("sign_params", signParams);
            detailsPresenter.requestChannelDetails(signParams,1);
        } else {
            CacheMemoryStaticUtils.put("sign_params", signParams);
            channelPresenter.getPayChannels(signParams, 1);
        }
    }

    /*
       摇一摇 失败后回调
    */
    @Override
    public void showRetry() {
        // Each retry callback triggers another shake attempt through the same presenter.
        shakePresenter.fetchToken();
    }

    /*
    以下为接口回调
     */

    @Override
    public void dismissRetry() {
        finish();
    }

    @Override
    public void onNoChannels() {
        finish();
    }

    @Override
    public void onBusinessException(String str) {
        super.onBusinessException(str);
        finish();
    }

    @Override
    public void onGetPayChannels(TFGetPayChannelsBackBean backBean) {
        // The extra keys match those TFPayMainActivity.onCreate reads for its root fragment.
        Intent intent = new Intent(this, TFPayMainActivity.class);
        intent.putExtra("KEY_PAY_CHANNELS",backBean);
        intent.putExtra("sign_params",signParams);
        startActivity(intent);
        finish();
    }

    @Override
    public void onChannelDetails(ChannelDetailsData backBean) {
        CheckOutActivity.start(this,backBean);
        finish();
    }

}

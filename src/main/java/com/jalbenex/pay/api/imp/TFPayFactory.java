/*
 * Singleton entry point that starts payment flows. Each start method checks its inputs, stores the
 * caller's callback in the shared instance and launches TFPayStartActivity with the sign
 * parameters; a KEY_PAY_TYPE extra of 1 marks the QR-code flow, 2 the appointed flow, and pay
 * sends none. openPage instead has TFOuterPagePresenter request an outer page URL with this object
 * as its view, then opens the URL in WebActivity. Every error callback shows a toast and finishes
 * the activity returned by ActivityUtils.getTopActivity(). Because state lives in one instance, each new start call
 * replaces the previous caller's callback.
 */
package com.jalbenex.pay.api.imp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.jalbenex.pay.R;
import com.jalbenex.pay.api.bean.SignBean;
import com.jalbenex.pay.api.contract.TFPayCallback;
import com.jalbenex.pay.callback.OuterPageView;
import com.jalbenex.pay.presenter.entity.TFGetPageUrlBackBean;
import com.jalbenex.pay.presenter.imp.TFOuterPagePresenter;
import com.jalbenex.pay.ui.activity.TFPayStartActivity;
import com.jalbenex.pay.widget.web.WebActivity;

public class TFPayFactory implements OuterPageView {

    /**
     * Created eagerly when the class loads; every caller shares this instance and its fields.
     */
    private static final TFPayFactory instance = new TFPayFactory();

    /**
     * Holds the callback from the latest start call and is read later through getCallback;
     * openQrCode may store null here, since it does not require a callback.
     */
    private TFPayCallback mCallback = null;

    private String appId = "";

    private SignBean bean;

    public static TFPayFactory getInstance() {
        return instance;
    }

    private TFPayFactory() {
        LogUtils.getConfig().setLogSwitch(false);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public SignBean getBean() {
        return bean;
    }

    public void setBean(SignBean bean) {
        this.bean = bean;
    }

    /**
     * Returns -1 with no side effects if any argument is missing or signParams is empty, and
     * otherwise returns 0 once the activity is started. Only this method refreshes the stored
     * SignBean.
     */
    public int pay(Activity activity, String signParams, TFPayCallback callback) {
        if (activity == null || TextUtils.isEmpty(signParams) || callback == null) {
            return -1;
        }
        SignBean bean = GsonUtils.fromJson(signParams, SignBean.class);
        setBean(bean);

        this.mCallback = callback;
        Intent intent = new Intent(activity, TFPayStartActivity.class);
        intent.putExtra("sign_params", signParams);
        activity.startActivity(intent);
        return 0;
    }

    /**
     * Unlike pay, this accepts and stores a null callback and leaves the stored SignBean
     * unchanged.
     */
    public int openQrCode(Activity activity, String signParams, TFPayCallback callback) {
        if (activity == null || TextUtils.isEmpty(signParams)) {
            return -1;
        }
        this.mCallback = callback;
        Intent intent = new Intent(activity, TFPayStartActivity.class);
        intent.putExtra("sign_params", signParams);
        intent.putExtra("KEY_PAY_TYPE", 1);
        activity.startActivity(intent);
        return 0;
    }

    public int payAppointed(Activity activity, String signParams, TFPayCallback callback) {
        if (activity == null || TextUtils.isEmpty(signParams) || callback == null) {
            return -1;
        }
        this.mCallback = callback;
        Intent intent = new Intent(activity, TFPayStartActivity.class);
        intent.putExtra("sign_params", signParams);
        intent.putExtra("KEY_PAY_TYPE", 2);
        activity.startActivity(intent);
        return 0;
    }

    /**
     * A return of 0 means only that the request was issued; the outcome comes later through
     * onGetOuterPageUrlSuccess or one of the error callbacks.
     */
    public int openPage(Activity activity, String appId) {
        if (activity == null || TextUtils.isEmpty(appId)) {
            return -1;
        }
        TFOuterPagePresenter presenter = new TFOuterPagePresenter(activity, this);
        presenter.requestOuterPageUrl(appId);
        return 0;
    }

    @Override
    public void onGetOuterPageUrlSuccess(TFGetPageUrlBackBean pageUrlBean) {
        WebActivity.start(ActivityUtils.getTopActivity(), pageUrlBean.getPage_url());
    }

    @Override
    public void onBusinessException(String tip) {
        ToastUtils.showShort(tip);
        ActivityUtils.getTopActivity().finish();
    }

    @Override
    public void onDataException() {
        ToastUtils.showShort(R.string.data_exception);
        ActivityUtils.getTopActivity().finish();
    }

    @Override
    public void onGeneralError(String tip) {
        ToastUtils.showShort(tip);
        ActivityUtils.getTopActivity().finish();
    }

    @Override
    public void onNetWorkError() {
        ToastUtils.showShort(R.string.network_error);
        ActivityUtils.getTopActivity().finish();
    }

    @Override
    public void onNetWorkTimeout() {
        ToastUtils.showShort(R.string.network_timeout);
        ActivityUtils.getTopActivity().finish();
    }

    public TFPayCallback getCallback() {
        return mCallback;
    }
}

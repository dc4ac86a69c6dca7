/*
 * Base activity that reports every BasePayView error as a toast, using fixed resource strings for
 * data, network and timeout errors and the given tip otherwise.
 */
package com.jalbenex.pay.base;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.jalbenex.pay.R;

public abstract class TFBaseActivity extends AppCompatActivity implements BasePayView {

    /**
     * Adds each presenter as an observer of this activity's lifecycle, so the presenter's hooks,
     * onDestroy among them, follow the activity.
     */
    protected void addPresenters(TFBasePresenter... presenters) {
        for (TFBasePresenter presenter : presenters) {
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public void onBusinessException(String tip) {
        ToastUtils.showShort(tip);
    }

    @Override
    public void onDataException() {
        ToastUtils.showShort(getString(R.string.data_exception));
    }

    @Override
    public void onGeneralError(String tip) {
        ToastUtils.showShort(tip);
    }

    @Override
    public void onNetWorkError() {
        ToastUtils.showShort(getString(R.string.network_error));
    }

    @Override
    public void onNetWorkTimeout() {
        ToastUtils.showShort(getString(R.string.network_timeout));
    }
}

/*
 * Fragment counterpart of TFBaseActivity. It toasts the same BasePayView errors, registers
 * presenters on its own lifecycle and keeps its host cast to TFBaseActivity. Each overridden
 * lifecycle and visibility hook calls super first and then passes the event to
 * FragmentTrackHelper.
 */
package com.jalbenex.pay.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.jalbenex.pay.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TFBaseFragment extends Fragment implements BasePayView {

    /**
     * Assigned only in onAttach, so it stays null until the fragment is attached.
     */
    protected TFBaseActivity activity;

    /**
     * Uses the fragment's own lifecycle rather than its view lifecycle, so presenters get
     * onDestroy when the fragment itself is destroyed.
     */
    protected void addPresenters(TFBasePresenter... presenters) {
        for (TFBasePresenter presenter : presenters) {
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a TFBaseActivity, so this
        // fragment can only be added to such activities.
        activity = (TFBaseActivity) context;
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
    public void onDestroy() {
        super.onDestroy();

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

    /**
     * In each tracked hook, the framework's own handling runs before the tracking call, so the
     * fragment's state is already updated when the event is reported.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}

/*
 * View callbacks that show or hide a loading indicator and a retry prompt.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;

public interface LoadingView extends BasePayView {

    void showLoading();

    void hideLoading();

    void showRetry();

    void dismissRetry();
}

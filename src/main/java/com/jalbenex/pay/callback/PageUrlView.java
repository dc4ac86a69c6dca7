/*
 * View callback for a fetched page URL; errors arrive through the inherited BasePayView callbacks.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.TFGetPageUrlBackBean;

public interface PageUrlView extends BasePayView {

    void onGetPageUrlSuccess(TFGetPageUrlBackBean pageUrlBean);
}

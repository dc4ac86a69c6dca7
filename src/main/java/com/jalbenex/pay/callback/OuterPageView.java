package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.TFGetPageUrlBackBean;

/** Receives the outer (partner) page URL that TFOuterPagePresenter asked the gateway for. */
public interface OuterPageView extends BasePayView {

    void onGetOuterPageUrlSuccess(TFGetPageUrlBackBean pageUrlBean);
}

/*
 * View callback that receives the result bean of a payment query, alongside inherited error
 * callbacks.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.TFQueryPayResultBackBean;

public interface QueryPayResultView extends BasePayView {

    void onQueryPayResult(TFQueryPayResultBackBean payResultBean);
}

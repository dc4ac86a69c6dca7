/*
 * View callback that receives channel details, plus the inherited BasePayView error callbacks.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.ChannelDetailsData;

public interface ChannelDetailsView extends BasePayView {

    void onChannelDetails(ChannelDetailsData data);
}

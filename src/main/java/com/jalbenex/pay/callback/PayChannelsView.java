/*
 * View callbacks for a pay-channel lookup, with a separate callback for when no channels are
 * returned.
 */
package com.jalbenex.pay.callback;

import com.jalbenex.pay.base.BasePayView;
import com.jalbenex.pay.presenter.entity.TFGetPayChannelsBackBean;

public interface PayChannelsView extends BasePayView {

    void onNoChannels();

    void onGetPayChannels(TFGetPayChannelsBackBean payChannelsBean);
}

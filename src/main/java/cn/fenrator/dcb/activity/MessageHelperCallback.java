/*
 * Relays a successful MessageHelperBean response to MessageActivity.onMessageHelperLoaded, using the
 * activity reference it was built with.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.MessageHelperBean;

public final class MessageHelperCallback implements ApiCallback<MessageHelperBean> {
    public final MessageActivity activity;

    public MessageHelperCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MessageHelperBean data) {
        // The bean reaches the activity unchanged.
        activity.onMessageHelperLoaded(data);
    }
}

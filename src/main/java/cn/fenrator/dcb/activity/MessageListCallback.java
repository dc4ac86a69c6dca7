/*
 * Forwards a loaded message list to MessageActivity.onMessageListLoaded.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.dynamicvo.DynamicMessageBean;

import java.util.List;

/**
 * ApiCallback is typed with a raw List, so the element type is not checked at this point.
 */
public final class MessageListCallback implements ApiCallback<List<DynamicMessageBean>> {
    public final MessageActivity activity;

    public MessageListCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<DynamicMessageBean> data) {
        activity.onMessageListLoaded(data);
    }
}

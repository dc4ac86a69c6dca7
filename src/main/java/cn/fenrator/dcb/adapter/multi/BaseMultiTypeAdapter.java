/*
 * Gives the multi-type list adapters in this package one shared click-through routine. Subclasses
 * pass a service id and URL to openService, which hands both to the host activity when it is a
 * SwipeBackActivity and otherwise opens the URL directly.
 */
package cn.fenrator.dcb.adapter.multi;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.model.JumpServiceBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiTypeAdapter<T extends MultiItemEntity, K extends BaseViewHolderEx> extends BaseMultiItemQuickAdapter<T, K> {
    public BaseMultiTypeAdapter(List<T> data) {
        super(data);
    }

    /**
     * 处理点击跳转的逻辑.
     *
     * @param serviceId 服务id
     * @param url       跳转地址
     */
    protected void openService(String serviceId, String url) {
        // Only the activity branch receives serviceId; the fallback passes the URL alone, so the
        // id is dropped there.
        if (getContext() instanceof SwipeBackActivity) {
            SwipeBackActivity swipeBackActivity = (SwipeBackActivity) getContext();
            swipeBackActivity.onServiceItemClick(new JumpServiceBean(serviceId, url));
        } else {
            // 不在SwipeBackActivity中时直接打开链接
            UrlUtils2.openUrl(getContext(), url);
        }
    }
}

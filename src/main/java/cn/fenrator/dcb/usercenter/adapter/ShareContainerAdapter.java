/*
 * Fills each share-option row from its ShareItem: a local drawable resource id is set directly as
 * the icon, and the name fills the text view. No URL is fetched.
 */
package cn.fenrator.dcb.usercenter.adapter;

import android.content.Context;

import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.common.model.ShareItem;
import cn.fenrator.useraccount.R;

import java.util.List;

/**
 * 功能描述:	分享选项适配器
 */
public class ShareContainerAdapter extends QuickAdapter<ShareItem> {
    public ShareContainerAdapter(Context context, int layoutResId, List<ShareItem> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, ShareItem item) {
        helper.setImageResource(R.id.ivShareTypeIcon, item.getResourceId());
        helper.setText(R.id.tvShareTypeName, item.getName());
    }
}

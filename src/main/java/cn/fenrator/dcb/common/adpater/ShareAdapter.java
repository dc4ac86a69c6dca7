/*
 * Lists ShareItem entries using the share grid item layout, binding each item's icon resource and
 * name.
 */
package cn.fenrator.dcb.common.adpater;

import android.content.Context;

import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.model.ShareItem;

import java.util.List;

public class ShareAdapter extends DefaultListAdapter<ShareItem> {

    public ShareAdapter(Context context, List<ShareItem> items) {
        super(context, R.layout.gridview_item_share, items);
    }

    @Override
    protected void convert(ItemHolder holder, ShareItem item) {
        // The ItemHolder caches both views after their first lookup, so rebinding a recycled row
        // repeats no tree search.
        holder.setImage(R.id.ivShareTypeIcon, item.getResourceId());
        holder.setText(R.id.tvShareTypeName, item.getName());
    }
}

/*
 * Adapter over plain strings whose convert does nothing, so each row shows its inflated layout
 * unchanged and only the list size affects what appears.
 */
package cn.fenrator.dcb.adapter.common;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DDShopListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DDShopListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}

/*
 * Inflates the given layout once per String item and binds nothing, so every row shows the layout
 * as inflated and the strings only set the row count.
 */
package cn.fenrator.dcb.adapter.main;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MainShimerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public MainShimerAdapter(int layoutResId, @Nullable List<String> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, String item) {

	}
}

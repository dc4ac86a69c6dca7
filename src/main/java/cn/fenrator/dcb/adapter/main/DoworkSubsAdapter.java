/*
 * Binds subscribed ServiceListBean items. Glide loads the icon with one oval drawable for every
 * fallback state. A non-empty title replaces the inflated background and sizing with wrap content
 * plus a 4dp top margin. The bean, given its bound position as a string, is tagged onto the parent
 * LinearLayout keyed by that layout's id.
 */
package cn.fenrator.dcb.adapter.main;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DoworkSubsAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

	public DoworkSubsAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
		RequestOptions options = new RequestOptions()
				.placeholder(R.drawable.service_list_common_oval_44)
				.error(R.drawable.service_list_common_oval_44)
				.fallback(R.drawable.service_list_common_oval_44);
		ImageView iconimg = helper.getView(R.id.gov_subs_child_top_img);
		Glide.with(getContext()).load(item.getIcon()).apply(options).into(iconimg);
		TextView textview = helper.getView(R.id.gov_subs_child_top_text);
		Object[] inflated = (Object[]) textview.getTag(R.id.gov_subs_child_top_text);
		if (inflated == null) {
			inflated = new Object[]{textview.getBackground(),
					new LinearLayout.LayoutParams((LinearLayout.LayoutParams) textview.getLayoutParams())};
			textview.setTag(R.id.gov_subs_child_top_text, inflated);
		}
		if (!TextUtils.isEmpty(item.getTitle())) {
			textview.setBackgroundResource(0);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textview.getLayoutParams();
			// The 4dp margin comes from dp2px and is applied only inside this branch, so items
			// without a title keep the inflated margin.
			layoutParams.topMargin = DensityUtils2.dp2px(4.0F);
			layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			textview.setLayoutParams(layoutParams);
			textview.setText(item.getTitle());
		} else {
			textview.setBackground((Drawable) inflated[0]);
			textview.setLayoutParams(new LinearLayout.LayoutParams((LinearLayout.LayoutParams) inflated[1]));
			textview.setText("");
		}
		item.setServiceIndex("" + helper.getBindPosition());
		LinearLayout parentlay = helper.getView(R.id.gov_subs_child_top_parent);
		parentlay.setTag(R.id.gov_subs_child_top_parent,item);
	}
}

/*
 * Binds each ServiceListBean into a light-service card. The icon loads through Glide with one card
 * drawable for every fallback state. The title and subtitle are shown only when non-empty: the
 * view's background is cleared and its RelativeLayout params are reset to wrap content with no top
 * margin, so empty items keep their inflated size and background. The bound position is then
 * written into the bean as a string, and the bean is tagged onto the parent layout under that
 * layout's own id for click handlers to read.
 */
package cn.fenrator.dcb.adapter.main;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DoworkLightAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

	public DoworkLightAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
		// The same card drawable goes to placeholder, error and fallback, so each of those image states shows one
		// image.
		RequestOptions options = new RequestOptions()
				.placeholder(R.drawable.fragment_card_normal)
				.error(R.drawable.fragment_card_normal)
				.fallback(R.drawable.fragment_card_normal);
		ImageView iconimg = helper.getView(R.id.light_service_item_img);
		Glide.with(getContext()).load(item.getIcon()).apply(options).into(iconimg);
		TextView textview = helper.getView(R.id.light_service_item_title);
		if (!TextUtils.isEmpty(item.getTitle())) {
			saveInflatedState(textview);
			textview.setBackgroundResource(0);
			// The cast holds only while the title sits directly in a RelativeLayout; any other
			// parent type throws ClassCastException here.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textview.getLayoutParams();
			layoutParams.topMargin = 0;
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			textview.setLayoutParams(layoutParams);
			textview.setText(item.getTitle());
		} else {
			restoreInflatedState(textview);
		}
		TextView descview = helper.getView(R.id.light_service_item_desc);
		if (!TextUtils.isEmpty(item.getSubTitle())) {
			saveInflatedState(descview);
			descview.setBackgroundResource(0);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) descview.getLayoutParams();
			layoutParams.topMargin = 0;
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			descview.setLayoutParams(layoutParams);
			descview.setText(item.getSubTitle());
		} else {
			restoreInflatedState(descview);
		}
		RelativeLayout parentlay = helper.getView(R.id.light_service_item_parent);
		// Position is stored as a decimal string, so the third bound item gets "2".
		item.setServiceIndex("" + helper.getBindPosition());
		// The tag key is the parent's own id, so readers must call getTag with that same id.
		parentlay.setTag(R.id.light_service_item_parent,item);
	}

	private static void saveInflatedState(TextView view) {
		if (view.getTag(R.id.light_service_item_title) == null) {
			view.setTag(R.id.light_service_item_title, new Object[]{view.getBackground(),
					new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) view.getLayoutParams()),
					view.getText()});
		}
	}

	private static void restoreInflatedState(TextView view) {
		Object[] saved = (Object[]) view.getTag(R.id.light_service_item_title);
		if (saved != null) {
			view.setBackground((Drawable) saved[0]);
			view.setLayoutParams(new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) saved[1]));
			view.setText((CharSequence) saved[2]);
		}
	}
}

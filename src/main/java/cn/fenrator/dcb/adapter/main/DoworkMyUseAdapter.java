/*
 * Binds each ServiceListBean into a "my use" entry. Glide loads the icon with one oval drawable
 * for every fallback state. The title is set unconditionally. The bean, stamped with its bound
 * position as a string, is tagged on the parent LinearLayout under that layout's id for click
 * handling.
 */
package cn.fenrator.dcb.adapter.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DoworkMyUseAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

	public DoworkMyUseAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {

		RequestOptions options = new RequestOptions()
				.placeholder(R.drawable.service_list_common_oval_44)
				.error(R.drawable.service_list_common_oval_44)
				.fallback(R.drawable.service_list_common_oval_44);
		ImageView iconimg = helper.getView(R.id.gov_my_use_img);
		Glide.with(getContext()).load(item.getIcon()).apply(options).into(iconimg);

		TextView titletext = helper.getView(R.id.gov_my_use_title);
		// There is no emptiness check here, so a null title shows as empty text.
		titletext.setText(item.getTitle());
		item.setServiceIndex("" + helper.getBindPosition());
		LinearLayout parentlay = helper.getView(R.id.gov_my_use_parent);
		parentlay.setTag(R.id.gov_my_use_parent,item);

	}
}

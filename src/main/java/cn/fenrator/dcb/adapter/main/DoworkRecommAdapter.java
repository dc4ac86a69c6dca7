/*
 * Binds recommended ServiceListBean items. Glide loads the icon with one small oval drawable for
 * all fallback states. Only a non-empty title clears the text view's background and switches it to
 * wrap content. The last item in the data list also gets a 20dp bottom margin so the list ends
 * with space below it. The bean gets its bound position as a string and is tagged onto the parent
 * LinearLayout under the parent's id.
 */
package cn.fenrator.dcb.adapter.main;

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

public class DoworkRecommAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

	public DoworkRecommAdapter(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
		RequestOptions options = new RequestOptions()
				.placeholder(R.drawable.service_list_common_oval_22)
				.error(R.drawable.service_list_common_oval_22)
				.fallback(R.drawable.service_list_common_oval_22);
		ImageView iconimg = helper.getView(R.id.service_dowork_top_img);
		Glide.with(getContext()).load(item.getIcon()).apply(options).into(iconimg);
		TextView textview = helper.getView(R.id.service_dowork_top_text);
		if (!TextUtils.isEmpty(item.getTitle())) {
			textview.setBackgroundResource(0);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textview.getLayoutParams();
			layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
			Object baseMargin = textview.getTag(R.id.service_dowork_top_text);
			if (baseMargin == null) {
				baseMargin = layoutParams.bottomMargin;
				textview.setTag(R.id.service_dowork_top_text, baseMargin);
			}
			// Last-item check: with five items only position 4 equals size()-1, and other
			// positions get back the bottom margin the params held at first bind.
			if(helper.getBindPosition() == getData().size()-1)
				layoutParams.bottomMargin = DensityUtils2.dp2px(20.0F);
			else
				layoutParams.bottomMargin = (Integer) baseMargin;
			textview.setLayoutParams(layoutParams);
			textview.setText(item.getTitle());
		} else {
			textview.setText("");
		}
		item.setServiceIndex("" + helper.getBindPosition());
		LinearLayout parentlay = helper.getView(R.id.service_dowork_top_parent);
		parentlay.setTag(R.id.service_dowork_top_parent,item);
	}
}

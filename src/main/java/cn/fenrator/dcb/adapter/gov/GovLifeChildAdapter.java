/*
 * Binds one service cell of the nested grid: it sets the title, loads the icon through Glide and
 * stores the bean as the item view's tag, so the grid's click listener can get it back.
 */
package cn.fenrator.dcb.adapter.gov;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GovLifeChildAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * One oval drawable is passed to all three option calls; the options are built once per
     * adapter instance.
     */
    private RequestOptions iconOptions = new RequestOptions()
            .placeholder(R.drawable.service_list_common_oval_22)
            .error(R.drawable.service_list_common_oval_22)
            .fallback(R.drawable.service_list_common_oval_22);

    public GovLifeChildAdapter(int layoutResId, @Nullable List<ServiceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        helper.setText(R.id.gov_child_title, item.getTitle());
        // A plain, unkeyed tag, unlike the keyed tags in the other adapters, so it is read with
        // getTag().
        helper.getItemView().setTag(item);
        Glide.with(getContext()).load(item.getIcon()).apply(iconOptions).into((ImageView) helper.getView(R.id.gov_child_img));
    }
}

/*
 * Binds ServiceListBean items into card cells made of a single image. The image is loaded by Glide
 * with one card drawable passed to placeholder, error and fallback. After loading, the bean's service index is set from
 * the holder position and the bean is stored as the image view's tag.
 */
package cn.fenrator.dcb.adapter.main;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class DoworkCardAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Takes only the layout; the data list is supplied through the base class.
     */
    public DoworkCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        // Built fresh on every bind, unlike the options fields the other adapters keep and reuse.
        RequestOptions options=new RequestOptions()
                .placeholder(R.drawable.fragment_card_normal)
                .error(R.drawable.fragment_card_normal)
                .fallback(R.drawable.fragment_card_normal);
        ImageView cardImage=helper.getView(R.id.card_service_item_img);
        Glide
                .with(getContext())
                .load(item.getIcon())
                .apply(options)
                .into(cardImage);

        item.setServiceIndex(helper.getItemIndex()+"");
        // The image view carries the tag, keyed by its own id, since no separate layout is tagged
        // in this cell.
        cardImage.setTag(R.id.card_service_item_img,item);
    }
}

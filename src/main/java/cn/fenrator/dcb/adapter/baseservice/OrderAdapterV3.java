/*
 * Shows the goods of a v3 order, one row per goods entry, with its icon loaded by Glide. The
 * showShopTitle flag, fixed at construction, decides which of two text views is hidden.
 */
package cn.fenrator.dcb.adapter.baseservice;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.model.OrderInfov3;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class OrderAdapterV3 extends BaseQuickAdapter<OrderInfov3.ContentBean.GoodsListBean, BaseViewHolderEx> {


    /**
     * Public and read on every bind, so a change takes effect only when rows are rebound.
     */
    public boolean showShopTitle = false;

    public OrderAdapterV3(int layoutResId, boolean showShopTitle) {
        super(layoutResId);
        this.showShopTitle = showShopTitle;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, OrderInfov3.ContentBean.GoodsListBean item) {

        ImageView imageView = helper.getView(R.id.order_info_item_img);

        // When the flag is true, tv_shop_title gets setGone true and the name view receives the
        // goods name; otherwise order_info_item_name gets setGone true and tv_shop_title is made
        // visible.
        if (showShopTitle) {
            helper.setGone(R.id.order_info_item_name, false);
            helper.setGone(R.id.tv_shop_title, true);
            helper.setText(R.id.order_info_item_name, item.getName());
        } else {
            helper.setGone(R.id.order_info_item_name, true);
            helper.setVisible(R.id.tv_shop_title, true);
        }
        Glide.with(getContext()).load(item.getIcon()).into(imageView);
        // tv_shop_title always receives the goods name, whichever branch ran.
        helper.setText(R.id.tv_shop_title, item.getName());
    }
}

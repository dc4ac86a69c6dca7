/*
 * Binds one order summary per row through BaseQuickAdapter, which calls convert for each item
 * using the layout passed to the constructor. It loads the type icon with Glide and fills in the
 * title, goods name, order time and price.
 */
package cn.fenrator.dcb.adapter.baseservice;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.model.OrderInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {
    public OrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderInfo item) {

        ImageView imageView = helper.getView(R.id.order_info_item_img);
        Glide.with(getContext()).load(item.getTypeIcon()).into(imageView);

        helper.setText(R.id.order_info_item_title, item.getTypeName());

        // A null or empty goods list falls back to the type name, and a single item shows its own
        // name. Several names are joined with no separator, so Tea and Cake give TeaCake.
        if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            if (item.getGoodsList().size() == 1) {
                helper.setText(R.id.order_info_item_name, item.getGoodsList().get(0).getName());
            } else {
                StringBuilder buffer = new StringBuilder();
                for (OrderInfo.Goods bean : item.getGoodsList()
                ) {
                    buffer.append(bean.getName());
                }
                helper.setText(R.id.order_info_item_name, buffer.toString());
            }

        } else {
            helper.setText(R.id.order_info_item_name, item.getTypeName());
        }

        helper.setText(R.id.order_info_item_date, item.getOrderTime());
        // The price text is the show-amount description with a yen sign in front, so 12.50 becomes
        // ¥12.50.
        helper.setText(R.id.order_info_item_price, "¥" + item.getShowAmtDesc());
    }
}

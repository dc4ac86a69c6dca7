/*
 * Binds HalfCellGoodsBean entries into cells with a rounded background picture and up to two
 * sub-items, each shown as an icon with a title. The number of sub-items decides the layout. Two
 * or more fill both slots and any extra items are ignored. One fills the first slot and hides the
 * second. None hides both. Each shown sub-item is tagged on its slot layout with a service index
 * of 0 or 1, and the background image view is tagged with the whole bean.
 */
package cn.fenrator.dcb.adapter.main;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.entity.AllHomePageEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AllTopListTwoAdapter extends BaseQuickAdapter<AllHomePageEntity.GuiZhouGoodsBean.HalfCellGoodsBean, BaseViewHolder> {


    public AllTopListTwoAdapter(int layoutResId, @Nullable List<AllHomePageEntity.GuiZhouGoodsBean.HalfCellGoodsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Shared by the background picture and both icons: 8dp rounded corners on all sides, with
     * image_null_shape passed to fallback.
     */
    RequestOptions requestOptions = RequestOptions
            .bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dpToPx(8f), 0, RoundedCornersTransformation.CornerType.ALL))
            .fallback(R.drawable.image_null_shape);

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllHomePageEntity.GuiZhouGoodsBean.HalfCellGoodsBean item) {

        Glide
                .with(getContext())
                .load(item.getBackgrounPic())
                .apply(requestOptions)
                .into(((ImageView) helper.getView(R.id.rel_alltop_bottom1)));

        // Both slots are set visible explicitly, because a recycled holder may have hidden them in
        // an earlier bind. Example: with three items, only items 0 and 1 are shown.
        if(item.getItems().size()>=2){
            helper.setVisible(R.id.item_list2_rel1,true)
                    .setVisible(R.id.item_list2_rel2,true);
            Glide
                    .with(getContext())
                    .load(item.getItems().get(0).getIcon())
                    .apply(requestOptions)
                    .into(((ImageView) helper.getView(R.id.iv_title1)));
            Glide
                    .with(getContext())
                    .load(item.getItems().get(1).getIcon())
                    .apply(requestOptions)
                    .into(((ImageView) helper.getView(R.id.iv_title2)));

            helper.setText(R.id.tv_title1, item.getItems().get(0).getTitle());
            helper.setText(R.id.tv_title2, item.getItems().get(1).getTitle());
            RelativeLayout rel1 = helper.getView(R.id.item_list2_rel1);
            // Here the service index is the slot number within this cell, 0 or 1, not the adapter
            // position used by the other adapters.
            item.getItems().get(0).setServiceIndex("0");
            rel1.setTag(R.id.item_list2_rel1, item.getItems().get(0));
            RelativeLayout rel2 = helper.getView(R.id.item_list2_rel2);
            item.getItems().get(1).setServiceIndex("1");
            rel2.setTag(R.id.item_list2_rel2, item.getItems().get(1));
        }else if(item.getItems().size()==1){
            helper.setVisible(R.id.item_list2_rel1,true);
            helper.setGone(R.id.item_list2_rel2,true);
            Glide
                    .with(getContext())
                    .load(item.getItems().get(0).getIcon())
                    .apply(requestOptions)
                    .into(((ImageView) helper.getView(R.id.iv_title1)));
            helper.setText(R.id.tv_title1, item.getItems().get(0).getTitle());
            RelativeLayout rel1 = helper.getView(R.id.item_list2_rel1);
            item.getItems().get(0).setServiceIndex("0");
            rel1.setTag(R.id.item_list2_rel1, item.getItems().get(0));
        }else{
            helper.setGone(R.id.item_list2_rel1,true)
                    .setGone(R.id.item_list2_rel2,true);
        }
        // The background view gets the whole bean as its tag in every branch, whatever the item
        // count.
        AppCompatImageView rel=helper.getView(R.id.rel_alltop_bottom1);
        rel.setTag(R.id.rel_alltop_bottom1,item);
    }
}

/*
 * Binds service items into product cards. Each item is first stamped with the adapter's module id,
 * module name and list index. The card then gets the title, subtitle and a price, a button
 * background chosen from the item's remarks, and the icon loaded through Glide. The bound item is
 * stored as a tag on the card's parent layout, so code reading that tag sees the module and index
 * data written during binding.
 */
package cn.fenrator.dcb.adapter.shop;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class GoodsSingle02Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Module id and name come from the constructor and are copied onto every item this adapter
     * binds; nothing here changes them afterwards.
     */
    private String moduleId;
    private String moduleName;

    public GoodsSingle02Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);

        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    /**
     * Maps a remark value from "1" to "8" onto one of eight background drawables. The numbering
     * does not line up: "1" uses bg2, "2" uses bg3 and "3" uses bg1. Any other value falls back to
     * bg4, the same drawable as "4".
     */
    private void setButtonBackground(LinearLayoutCompat btn, String color) {

        switch (color) {
            case "1":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg2);
                break;
            case "2":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg3);
                break;
            case "3":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg1);
                break;
            case "4":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
                break;
            case "5":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg5);
                break;
            case "6":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg6);
                break;
            case "7":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg7);
                break;
            case "8":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg8);
                break;
            default:
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
                break;

        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // The index is stored as a decimal string, for example "3" for the row at index 3, and is
        // written again every time the row is bound.
        item.setServiceIndex("" + helper.getItemIndex());

        TextView title = helper.getView(R.id.goods_single02_item_title);
        title.setText(item.getTitle());
        TextView content = helper.getView(R.id.goods_single02_item_content);
        content.setText(item.getSubTitle());

        //  内容数据
        TextView monkey = helper.getView(R.id.goods_single02_item_amt);
        // The discount amount wins when present and the regular amount is the fallback. For
        // example, discount "" with amount "12.5" shows "¥12.5", and both empty shows "¥0".
        String amt = item.getDiscountAmt();
        if (TextUtils.isEmpty(item.getDiscountAmt())) {
            amt = item.getAmt();
        }
        if (TextUtils.isEmpty(amt)) {
            monkey.setText("¥0");
        } else {
            monkey.setText("¥" + amt);
        }


        LinearLayoutCompat lay = helper.getView(R.id.goods_single02_item_parent);
        // The parent layout's own id is used as the tag key, so a handler that reads that key from
        // the view gets the bound item back.
        lay.setTag(R.id.goods_single02_item_parent, item);

        LinearLayoutCompat btn = helper.getView(R.id.goods_single02_item_btn);

        List<RemarkBean> remarkList = item.getRemark();
        // Only the first remark named "mock_color" is applied. With no such remark the button
        // gets the default background.
        setButtonBackground(btn, "");
        for (RemarkBean remarkBean : remarkList) {
            if ("mock_color".equals(remarkBean.getName())) {
                setButtonBackground(btn, remarkBean.getValue());
                break;
            }
        }

        ImageView img = helper.getView(R.id.goods_single02_item_img);

        // A new options object is built on every bind, sharing one drawable across three settings
        // and adding a transform sized at 8dp converted to pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp2px(8.0F)));
        // Glide is tied to the adapter's context, so the image request follows that context's
        // lifecycle.
        Glide.with(getContext()).load(item.getIcon()).apply(options).into(img);

    }
}

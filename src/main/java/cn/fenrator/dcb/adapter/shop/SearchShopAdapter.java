/*
 * Binds search results into shop rows. Each row gets an icon with rounded corners, a current price
 * with an optional struck-through regular price, a title and an optional subtitle. The item is
 * then stamped with division, module, scene and list index, and tagged on the row's root view. An
 * item with a non-empty remark list also shows a shop-name row filled from its trimmed
 * "merchantName" remark.
 */
package cn.fenrator.dcb.adapter.shop;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.search.SearchListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchShopAdapter extends BaseQuickAdapter<SearchListBean, BaseViewHolderEx> {

    /**
     * Context values from the constructor, copied onto every bound item. Note that the constructor
     * takes divisionName before divisionId.
     */
    private String divisionId;
    private String divisionName;
    private String moduleName;
    private String sceneId;

    public SearchShopAdapter(int layoutResId, String divisionName, String divisionId, String moduleName, String sceneId) {
        super(layoutResId);

        this.moduleName = moduleName;
        this.divisionName = divisionName;
        this.divisionId = divisionId;
        this.sceneId = sceneId;

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, SearchListBean item) {

        // The corner radius is 6dp converted to pixels, with zero margin, applied to all four
        // corners.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dp2px(6.0F), 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.image_null_shape);
        Glide.with(getContext()).load(item.getIcon()).apply(options).into((ImageView) helper.getView(R.id.iv_mk4));


        // The discount amount is preferred; without one, amt falls back to the regular amount and
        // the old-price view is hidden.
        String amt = item.getDiscountAmt();
        /**
         * 当没有折扣价格的时候显示单位价格
         */
        if (TextUtils.isEmpty(item.getDiscountAmt())) {
            amt = item.getAmt();
            helper.setGone(R.id.tv_oldMonkey, true);
        } else {
            try {
                // An empty, non-positive or unparseable regular amount hides the old price. For
                // example "0" hides it, and "abc" throws inside the try and is hidden by the
                // catch.
                if (TextUtils.isEmpty(item.getAmt()) || Float.parseFloat(item.getAmt()) <= 0) {
                    helper.setGone(R.id.tv_oldMonkey, true);
                } else {
                    //设置中划线价格
                    helper.setGone(R.id.tv_oldMonkey, false);
                    TextView view = helper.getView(R.id.tv_oldMonkey);
                    view.setText("¥" + item.getAmt());
                    // Adds the strike-through flag to the paint's flags, then invalidates so
                    // the change is drawn.
                    view.getPaint().setFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    //记得把这段刷新代码加上
                    view.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
                helper.setGone(R.id.tv_oldMonkey, true);
            }
        }


        // With no usable price at all, the price label is hidden.
        if (TextUtils.isEmpty(amt)) {
            helper.setGone(R.id.mk37_shop_monkey,true);
        } else {
            helper.setGone(R.id.mk37_shop_monkey, false);
            helper.setText(R.id.mk37_shop_monkey, "¥"+amt);
        }
        helper.setText(R.id.tv_title_mk4, item.getTitle());

        // The subtitle's visibility is set in both branches, so a reused row never keeps the
        // previous item's state.
        if (!TextUtils.isEmpty(item.getSubTitle())) {
            helper.setGone(R.id.tv_content_mk4, false);
            helper.setText(R.id.tv_content_mk4, item.getSubTitle());
        } else {
            helper.setGone(R.id.tv_content_mk4, true);
        }
        item.setDivisionId(divisionId);
        item.setDivisionName(divisionName);
        item.setModuleName(moduleName);
        item.setSenceId(sceneId);
        item.setServiceIndex("" + helper.getItemIndex());

        // The root view carries the item under the default tag key, so a row click can recover it
        // with the division, module, scene and index just set.
        helper.getConvertView().setTag(item);
        // The shop row appears whenever the remark list is non-empty, whether or not it contains a
        // "merchantName" entry.
        if (item.getRemarkList() != null && item.getRemarkList().size() > 0){
            //有这个字段时要新加一个店铺名字
            helper.setGone(R.id.linear_jump_shop,false);
            helper.setText(R.id.shop_name, RemarkUtils.findTrimmedRemarkValue(item.getRemarkList(),"merchantName"));
        }else{
            //普通的逻辑
            helper.setGone(R.id.linear_jump_shop,true);
        }

    }
}

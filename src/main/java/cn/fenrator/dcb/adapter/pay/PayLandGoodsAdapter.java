/*
 * Binds service goods cards: the icon is loaded with 6dp rounded top corners, and a main price is
 * shown, with the original price struck through when a discount price exists. Each bind writes the
 * row position into the item and tags the parent layout with the item, so the bound item can be
 * read back from the view.
 */
package cn.fenrator.dcb.adapter.pay;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PayLandGoodsAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public PayLandGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        // The item learns its row as a string, for example "3" for the fourth row; this is
        // rewritten on every bind.
        item.setServiceIndex("" + helper.getRealPosition());
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(DensityUtils2.dp2px(6F),
                        0, RoundedCornersTransformation.CornerType.TOP)
        )
                .placeholder(R.drawable.image_null_shape);
        ImageView img = helper.getView(R.id.pay_land_goods_img);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(img);


        // For discountAmt "8" and amt "10", "8" becomes the main price and "¥10" is shown struck
        // through. When discountAmt is empty, amt is the main price and the struck-through view is
        // hidden.
        String amt = item.getDiscountAmt();
        if (TextUtils.isEmpty(item.getDiscountAmt())) {
            amt = item.getAmt();
            helper.setGone(R.id.pay_land_goods_discount_amt, true);
        } else {
            try {
                // An empty, zero or negative original price hides the struck-through view. A value
                // that does not parse throws NumberFormatException, which the catch below handles
                // the same way.
                if (TextUtils.isEmpty(item.getAmt()) || Float.parseFloat(item.getAmt()) <= 0) {
                    helper.setGone(R.id.pay_land_goods_discount_amt, true);
                } else {
                    helper.setGone(R.id.pay_land_goods_discount_amt, false);
                    TextView discountText = helper.getView(R.id.pay_land_goods_discount_amt);
                    discountText.setText("¥" + item.getAmt());
                    TextPaint paint = discountText.getPaint();
                    paint.setColor(Color.parseColor("#999999"));
                    // The strike-through flag marks this text as the original price beside the
                    // discounted one.
                    paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    discountText.invalidate();
                }

            } catch (Exception e) {
                e.printStackTrace();
                helper.setGone(R.id.pay_land_goods_discount_amt, true);
            }
        }


        TextView amount = helper.getView(R.id.pay_land_goods_amt);
        // The price view is hidden only when the chosen price is empty, for example when both
        // discountAmt and amt are empty.
        if (TextUtils.isEmpty(amt)) {
            amount.setVisibility(View.GONE);
        } else {
            amount.setVisibility(View.VISIBLE);
            amount.setText(amt);
        }
        helper.setText(R.id.pay_land_goods_title, item.getTitle());
        helper.setText(R.id.pay_land_goods_content, item.getSubTitle());
        LinearLayoutCompat linearLayout = helper.getView(R.id.pay_land_goods_parent);
        // The tag key is the view's own id, so reading it back needs the same id.
        linearLayout.setTag(R.id.pay_land_goods_parent, item);
    }

}

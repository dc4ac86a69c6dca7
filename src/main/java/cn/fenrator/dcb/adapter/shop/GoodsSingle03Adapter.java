/*
 * Binds service items into product cards that can show two prices: the current price, plus the
 * regular price struck through in a separate view when a discount exists. Each item is stamped
 * with the module id, module name and list index, then tagged onto the card's parent layout. Its
 * icon is loaded through Glide.
 */
package cn.fenrator.dcb.adapter.shop;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class GoodsSingle03Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Copied onto every bound item; set once in the constructor.
     */
    private String moduleId;
    private String moduleName;

    public GoodsSingle03Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);

        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setModuleId(moduleId);
        item.setModuleName(moduleName);
        // Stored as a decimal string and rewritten on each bind, so it always matches the current
        // row position.
        item.setServiceIndex("" + helper.getItemIndex());

        TextView title = helper.getView(R.id.goods_single03_item_title);
        title.setText(item.getTitle());
        TextView content = helper.getView(R.id.goods_single03_item_content);
        content.setText(item.getSubTitle());

        //  内容数据
        TextView monkey = helper.getView(R.id.goods_single03_item_amt);
        // With no discount, amt becomes the regular amount and the strike-through view is
        // hidden. With a discount, amt keeps the discount value and the regular amount goes to
        // the strike-through view.
        String amt = item.getDiscountAmt();

        /**
         * 当没有折扣价格的时候显示单位价格
         */
        if (TextUtils.isEmpty(item.getDiscountAmt())) {
            amt = item.getAmt();
            helper.setGone(R.id.goods_single03_item_discount_amt, true);
        } else {
            try {
                // The struck price is hidden when the regular amount is empty or not positive, for
                // example "0" or "-1". Unparseable text such as "abc" throws
                // NumberFormatException, which the catch below handles by hiding it too. Discount
                // "8" with amount "10" shows "¥8" beside a struck "¥10".
                if (TextUtils.isEmpty(item.getAmt()) || Float.parseFloat(item.getAmt()) <= 0) {
                    helper.setGone(R.id.goods_single03_item_discount_amt, true);
                } else {
                    TextView monkeyDiscount = helper.getView(R.id.goods_single03_item_discount_amt);
                    monkeyDiscount.setVisibility(View.VISIBLE);
                    monkeyDiscount.setText("¥" + item.getAmt());
                    //获取画笔
                    TextPaint paint = monkeyDiscount.getPaint();
                    //添加颜色
                    paint.setColor(Color.parseColor("#999999"));
                    //添加删除线
                    paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    //记得把这段刷新代码加上
                    monkeyDiscount.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
                helper.setGone(R.id.goods_single03_item_discount_amt, true);
            }
        }

        // An empty price hides the main price label instead of showing a zero amount.
        if (TextUtils.isEmpty(amt)) {
            monkey.setVisibility(View.GONE);
        } else {
            monkey.setText("¥" + amt);
            monkey.setVisibility(View.VISIBLE);
        }

        LinearLayoutCompat lay = helper.getView(R.id.goods_single03_item_parent);
        // Tagged under the parent's own id, so a click handler reading that key gets the item
        // along with the module fields set above.
        lay.setTag(R.id.goods_single03_item_parent, item);

        ImageView img = helper.getView(R.id.goods_single03_item_img);

        // Rebuilt per bind with one drawable for three settings and a transform sized at 8dp
        // converted to pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp2px(8.0F)));
        Glide.with(getContext()).load(item.getIcon()).apply(options).into(img);

    }
}

/*
 * Fills one cell of a two-column service list from a ServiceListBean, using the same view ids as
 * the template-1 cell layout. Each bind writes the module fields and an unshifted index onto the
 * bean, loads the rounded icon, and sets the title. It then shows the discount as the main price
 * with amt crossed out, or amt alone, and finally tags the parent layout with the bean.
 */
package cn.fenrator.dcb.adapter.shop;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 服务类模板5 的 子类adapter
 */

public class GoodsDouble05dapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;
    private String moduleName;

    public GoodsDouble05dapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean data) {
        data.setModuleId(moduleId);
        data.setModuleName(moduleName);
        // Unlike the template-1 adapter, the index is helper.getRealPosition() with nothing added, so a getRealPosition() of 0
        // is stored as "0".
        data.setServiceIndex(helper.getRealPosition() + "");

        // 图片
        ImageView img = helper.getView(R.id.goods_double01_child_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp(6.0F)));
        Glide.with(getContext())
                .load(data.getIcon())
                .apply(options)
                .into(img);

        helper.setText(R.id.goods_double01_child_title, data.getTitle());



        // The main price is the discount when present, else amt; with no discount the crossed-out
        // view is hidden.
        String amount = data.getDiscountAmt();
        try {
            if (TextUtils.isEmpty(data.getDiscountAmt())) {
                amount = data.getAmt();
                helper.setGone(R.id.goods_double01_child_discount_amt, true);
            } else {
                // amt must be non-empty and above zero to be shown crossed out: discount "3" with
                // amt "4.5" gives "¥3" and a crossed-out "¥4.5".
                if (TextUtils.isEmpty(data.getAmt()) || Float.parseFloat(data.getAmt()) <= 0) {
                    helper.setGone(R.id.goods_double01_child_discount_amt, true);
                } else {
                    TextView original = helper.getView(R.id.goods_double01_child_discount_amt);
                    original.setVisibility(View.VISIBLE);
                    original.setText("¥" + data.getAmt());
                    original.getPaint().setFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    original.invalidate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            helper.setGone(R.id.goods_double01_child_discount_amt, true);
        }

        // The main price is hidden when both amounts are empty, otherwise it is prefixed with "¥".
        TextView amt = helper.getView(R.id.goods_double01_child_amt);
        if (TextUtils.isEmpty(amount)) {
            amt.setVisibility(View.GONE);
        } else {
            amt.setVisibility(View.VISIBLE);
            amt.setText("¥" + amount);
        }
        // 父布局
        LinearLayout parent = helper.getView(R.id.goods_double01_child_parent);
        parent.setTag(R.id.goods_double01_child_parent, data);
    }





}

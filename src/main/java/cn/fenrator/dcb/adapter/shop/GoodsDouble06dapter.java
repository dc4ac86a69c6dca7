/*
 * Fills one cell of a two-column service list from a ServiceListBean. It writes the module fields
 * and an index onto the bean, loads the icon with rounded corners, and sets the title. It shows a
 * single price, the discount or else amt, and always hides the crossed-out original. The bean is
 * then attached as a tag on the parent layout.
 */
package cn.fenrator.dcb.adapter.shop;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * 服务类模板6 的 子类adapter
 */

public class GoodsDouble06dapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;
    private String moduleName;

    public GoodsDouble06dapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean data) {
        data.setModuleId(moduleId);
        data.setModuleName(moduleName);
        // The index is helper.getRealPosition() as a string with nothing added.
        data.setServiceIndex(helper.getRealPosition() + "");

        // 图片
        ImageView img = helper.getView(R.id.goods_double06_child_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp(6.0F)));
        Glide.with(getContext())
                .load(data.getIcon())
                .apply(options)
                .into(img);

        helper.setText(R.id.goods_double06_child_title, data.getTitle());
        // 设置金额
        String amount = data.getDiscountAmt();
        if (TextUtils.isEmpty(data.getDiscountAmt())) {
            amount = data.getAmt();
        }
        if (TextUtils.isEmpty(amount)) {
            helper.setGone(R.id.goods_double06_child_amt, true);
        } else {
            helper.setGone(R.id.goods_double06_child_amt, false);
            helper.setText(R.id.goods_double06_child_amt, "¥" + amount);
        }
        // The original-price view is hidden on every bind, so this cell never shows a crossed-out
        // price.
        helper.setGone(R.id.goods_double06_child_discount_amt, true);
        // 父布局
        LinearLayout parent = helper.getView(R.id.goods_double06_child_parent);
        parent.setTag(R.id.goods_double06_child_parent, data);
    }

}

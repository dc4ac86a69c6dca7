/*
 * Fills one cell of the service list from a ServiceListBean. Each bind writes the module id, the
 * module name and an index taken from helper.getRealPosition() onto the bean. A price appears only when the
 * adapter was built with style 4004. The icon loads through Glide with rounded corners, and the
 * title is set. The bean is then stored as a tag on the cell's parent layout, so code holding that
 * view can read it back with the fields written here.
 */
package cn.fenrator.dcb.adapter.shop;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 服务类模板4 的 子类adapter
 */

public class GoodSerivce04Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    /**
     * Set once at construction; 4004 is the only value that shows the amount, and every other
     * value hides it.
     */
    int styleType;

    private String moduleId;
    private String moduleName;

    public GoodSerivce04Adapter(int layoutResId,int style, String moduleId, String moduleName) {
        super(layoutResId);
        styleType=style;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean data) {
        // The bound bean is changed in place on every bind; the index is helper.getRealPosition() as a string
        // with nothing added.
        data.setModuleId(moduleId);
        data.setModuleName(moduleName);
        data.setServiceIndex(helper.getRealPosition()+"");

        AppCompatTextView amt = helper.getView(R.id.goods_service04_child_amt);
        // 只有样式 4004 显示金额
        if (styleType==4004){
            amt.setVisibility(View.VISIBLE);
            // The discounted amount is preferred and amt is the fallback, so discountAmt "" with
            // amt "9.9" shows "¥9.9".
            String amount = data.getDiscountAmt();
            if (TextUtils.isEmpty(amount)) {
                amount = data.getAmt();
            }
            // Visibility was set to VISIBLE above, so when both amounts are empty the view must be
            // hidden again here.
            if (TextUtils.isEmpty(amount)) {
                amt.setVisibility(View.GONE);
            } else {
                amt.setText("¥" + amount);
            }
            amt.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.transtion_mk47_shape));
        }else {
            // Hiding outside style 4004 also clears any price left by an earlier bind of a reused
            // view.
            amt.setVisibility(View.GONE);
        }
        ImageView img = helper.getView(R.id.goods_service04_child_img);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp(6.0F)));
        Glide.with(getContext())
                .load(data.getIcon())
                .apply(options)
                .into(img);
        helper.setText(R.id.goods_service04_child_title, data.getTitle());
        RelativeLayout parent = helper.getView(R.id.goods_service04_child_parent);
        // The tag key is the parent's own view id, so a reader must use the same id to get the
        // bean back.
        parent.setTag(R.id.goods_service04_child_parent, data);
    }
}

/*
 * Fills one row of a single-column service list from a ServiceListBean. It writes the module
 * fields and an index onto the bean, then sets the title, subtitle and price, and tags the parent
 * layout with the bean. The row's button background is chosen from the bean's remark entries named
 * "mock_color" through setButtonBackground. The icon loads last through Glide with a larger corner
 * radius than the two-column cells.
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

/**
 * 服务类模板1 的 子类adapter
 */

public class GoodsSingle01Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    private String moduleId;
    private String moduleName;

    public GoodsSingle01Adapter(int layoutResId, String moduleId, String moduleName) {
        super(layoutResId);
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    // 按颜色编号设置按钮背景
    private void setButtonBackground(LinearLayoutCompat btn, String cardColor) {
        switch (cardColor == null ? "" : cardColor) {
            case "2":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg3);
                break;
            case "3":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg1);
                break;
            case "1":
                btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg2);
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
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean data) {
        data.setModuleId(moduleId);
        data.setModuleName(moduleName);
        // The index is helper.getRealPosition() with nothing added.
        data.setServiceIndex(helper.getRealPosition() + "");
        helper.setText(R.id.goods_single01_item_title, data.getTitle());
        helper.setText(R.id.goods_single01_item_content, data.getSubTitle());
        TextView amt = helper.getView(R.id.goods_single01_item_amt);
        // The discount is preferred and amt is the fallback; unlike the list cells, the price is
        // never hidden.
        String amount = data.getDiscountAmt();
        if (TextUtils.isEmpty(data.getDiscountAmt())) {
            amount = data.getAmt();
        }
        if (TextUtils.isEmpty(amount)) {
            // When both amounts are empty the price reads "¥0" instead of disappearing.
            amt.setText("¥" + 0);
        } else {
            amt.setText("¥" + amount);
        }
        LinearLayoutCompat parent = helper.getView(R.id.goods_single01_item_parent);
        parent.setTag(R.id.goods_single01_item_parent, data);

        LinearLayoutCompat btn = helper.getView(R.id.goods_single01_item_btn);
        // getRemark() must be non-null here. Every entry named "mock_color" is applied in order,
        // so the last such entry decides the background; with none, the button gets the default
        // background.
        setButtonBackground(btn, null);
        for (RemarkBean remark : data.getRemark()) {
            if ("mock_color".equals(remark.getName())) {
                setButtonBackground(btn, remark.getValue());
            }
        }
        ImageView img = helper.getView(R.id.goods_single01_item_img);
        // The corner radius comes from DensityUtils2.dp(8.0F), against 6.0F in the two-column
        // adapters.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.common_search_lable_bg)
                .error(R.drawable.common_search_lable_bg)
                .fallback(R.drawable.common_search_lable_bg)
                .transform(new RoundedCorners(DensityUtils2.dp(8.0F)));
        Glide.with(getContext())
                .load(data.getIcon())
                .apply(options)
                .into(img);
    }
}

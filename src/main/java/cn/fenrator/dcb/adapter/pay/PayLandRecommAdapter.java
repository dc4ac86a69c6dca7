/*
 * Binds recommended service rows: icon, title, and an action button whose background and text come
 * from the item's remark entries. The row position is written into the item, the last row hides
 * its divider, and the parent layout is tagged with the item.
 */
package cn.fenrator.dcb.adapter.pay;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PayLandRecommAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    public PayLandRecommAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Maps a remark value to a button background. "1" to "8" each pick a drawable, though not in
     * matching order ("1" gives bg2 and "3" gives bg1). Any other value falls back to bg4, the
     * same as "4". A null value throws, because a switch on a null String throws
     * NullPointerException.
     */
    private void setButtonStyle(TextView btn, RemarkBean remark) {
        switch (remark.getValue()) {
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


    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setServiceIndex("" + helper.getRealPosition());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_22)
                .error(R.drawable.service_list_common_oval_22)
                .fallback(R.drawable.service_list_common_oval_22);
        ImageView img = helper.getView(R.id.pay_land_recommon_img);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(img);

        helper.setText(R.id.pay_land_recommon_title, item.getTitle());

        TextView btn = helper.getView(R.id.pay_land_recommon_btn);
        // Only two remark names matter: "mock_color" sets the background and "remark_data" sets
        // the button text. Other names are ignored. If a name repeats, the last entry wins. If a
        // name is absent, that part of the button gets no text or the default background.
        // getRemark() must not return null.
        btn.setText("");
        btn.setBackgroundResource(R.drawable.shape_service_double_btn_bg4);
        for (RemarkBean remark : item.getRemark()) {
            if ("mock_color".equals(remark.getName())) {
                setButtonStyle(btn, remark);
            } else if ("remark_data".equals(remark.getName())) {
                btn.setText(remark.getValue());
            }
        }

        // Only the final data row hides its divider; for 3 items that is index 2.
        helper.setVisible(R.id.pay_land_recommon_line, helper.getRealPosition() != getData().size() - 1);
        LinearLayoutCompat linearLayout = helper.getView(R.id.pay_land_recommon_parent);
        // The item is tagged under the parent's own id for later lookup from the view.
        linearLayout.setTag(R.id.pay_land_recommon_parent, item);
    }
}

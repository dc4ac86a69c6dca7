/*
 * Binds hot service rows: the icon is loaded through request options built on one oval drawable,
 * and title and subtitle text are set. Each bind records the row position in the item and tags the
 * parent layout with the item. The last row in the data hides its divider.
 */
package cn.fenrator.dcb.adapter.pay;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PayLandHotAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    public PayLandHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        // The position is stored as a string, for example "0" for the first row.
        item.setServiceIndex("" + helper.getRealPosition());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_22)
                .error(R.drawable.service_list_common_oval_22)
                .fallback(R.drawable.service_list_common_oval_22);
        ImageView img = helper.getView(R.id.pay_land_hot_img);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(img);

        helper.setText(R.id.pay_land_hot_title, item.getTitle());
        helper.setText(R.id.pay_land_hot_content, item.getSubTitle());
        // With 5 items, only the row at index 4 hides its line. setVisible(false) makes the line
        // invisible while it keeps its space.
        if (helper.getRealPosition() == getData().size() - 1) {
            helper.setVisible(R.id.pay_land_hot_line, false);
        } else {
            helper.setVisible(R.id.pay_land_hot_line, true);
        }
        LinearLayoutCompat linearLayout = helper.getView(R.id.pay_land_hot_parent);
        // The item is stored under the parent's own id, so it can be read back from the parent
        // view.
        linearLayout.setTag(R.id.pay_land_hot_parent, item);
    }
}

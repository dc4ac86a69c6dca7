/*
 * Binds service entries to rows: the icon loads with Glide, the title is set, and remark text
 * comes from the item's remark list through RemarkUtils. Items whose state name is
 * "my_last_message_service" also get a red dot driven by an unread count and a subtitle clipped to
 * six characters. Every bound item is stamped with its adapter position and stored as a keyed tag
 * on the row layout, so click handling can read the bean back from the view.
 */
package cn.fenrator.dcb.adapter.main.my;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyAllBottomAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Built once per adapter and reused for every row; all three calls take the same oval
     * drawable.
     */
    RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.service_list_common_oval_44)
            .error(R.drawable.service_list_common_oval_44)
            .fallback(R.drawable.service_list_common_oval_44);

    public MyAllBottomAdapter(int layoutResId, @Nullable List<ServiceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        RelativeLayout rl = helper.getView(R.id.allmy_bottom_rel);
        // Position is stored as a string, and each rebind overwrites it with the row's current
        // position.
        item.setServiceIndex(helper.getItemPosition() + "");
        // The tag is keyed by the layout's own id, so a reader must call getTag with that same id.
        rl.setTag(R.id.allmy_bottom_rel, item);
        Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_left));
        helper.setText(R.id.my_page_wallet_name, item.getTitle());
        if (item.getStateName().equals("my_last_message_service")) {
            String name = "0";
            String unreadCount = "0";
            // When remarks are null or empty, both defaults stay "0", so the dot is hidden and the
            // remark text shows "0".
            if (item.getRemark() != null && item.getRemark().size() > 0) {
                name = RemarkUtils.getRemarkData(item.getRemark());
                unreadCount = RemarkUtils.getMyMsgUnreadCount(item.getRemark());
            }
            // Any count other than the exact string "0" shows the dot.
            if (!unreadCount.equals("0")) {
                helper.setVisible(R.id.my_page_wallet_red_point, true);
            } else {
                helper.setVisible(R.id.my_page_wallet_red_point, false);
            }
            helper.setText(R.id.my_page_wallet_remark, name);
            // Example: a 9-character subtitle keeps its first 6 characters plus "...", for 9
            // characters in all; 6 or fewer show unchanged.
            if (item.getSubTitle().length() > 6) {
                helper.setText(R.id.tv_b_subtitle,item.getSubTitle().substring(0, 6) + "...");
            } else {
                helper.setText(R.id.tv_b_subtitle,item.getSubTitle());
            }
        } else {
            // The empty default clears text left over from a recycled row when the item has no
            // remarks.
            String name = "";
            if (item.getRemark() != null && item.getRemark().size() > 0) {
                name = RemarkUtils.getRemarkData(item.getRemark());
            }
            helper.setText(R.id.my_page_wallet_remark, name);
        }
    }
}

/*
 * Binds membership task rows and forwards taps on the action button to an outside listener.
 * convert loads the icon, fills the title and subtitle, and styles the button from the item's
 * "finishFlag" remark; it then tags the button with the item and makes the adapter itself the
 * click handler. onClick reads that tag back and recomputes the same flag as an int state before
 * calling OnItemClickListener2. A listener must be set through setOnItemClickListener before taps
 * reach anyone.
 */
package cn.fenrator.dcb.adapter.common;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MemberMustAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> implements View.OnClickListener {

    public MemberMustAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx baseViewHolder, ServiceListBean item) {
        int position = baseViewHolder.getItemPosition();
        item.setServiceIndex((position + 1) + "");

        ImageView imageView = baseViewHolder.getView(R.id.member_common_img);
        Glide.with(getContext()).load(item.getIcon()).into(imageView);

        baseViewHolder.setText(R.id.member_common_title, item.getTitle());
        baseViewHolder.setText(R.id.member_common_subtitle, item.getSubTitle());

        TextView btn = baseViewHolder.getView(R.id.member_common_btn);

        // Stays true unless a finishFlag of "0" or "1" styles the button. A true value left after
        // the loop hides the button, so items without a recognised flag show no button.
        boolean btnVisible = true;//隐藏标识
        // The button is made visible first because row views are recycled, and a row that hid it
        // on an earlier bind must show it again when rebound.
        btn.setVisibility(View.VISIBLE);
        if (null != item.getRemark() && item.getRemark().size() > 0) {
            for (RemarkBean remark : item.getRemark()) {
                if (remark.getName().equals("finishFlag")) { //0未完成  1：完成领取
                    if (remark.getValue().equals("0")) {
                        btn.setText("去完成");
                        btn.setTextColor(Color.parseColor("#ff960a"));
                        btn.setBackgroundResource(R.drawable.shape_member_common_btn_bg);

                        btnVisible = false;
                    } else if (remark.getValue().equals("1")) {
                        btn.setText("领取");
                        btn.setTextColor(Color.parseColor("#ffffff"));
                        btn.setBackgroundResource(R.drawable.member_common_item_btn_bg);

                        btnVisible = false;
                    }
                }
            }
        }
        if (btnVisible) {
            btn.setVisibility(View.GONE);
        }
        // The tag key is the button's own id, which onClick uses to get the bound item back.
        btn.setTag(R.id.member_common_btn, item);
        btn.setOnClickListener(this);
    }

    /**
     * Public, and settable directly or through setOnItemClickListener; it receives only
     * action-button taps.
     */
    public OnItemClickListener2 listener;

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set or when the view is not the action button.
        if (null != listener && v.getId() == R.id.member_common_btn) {
            ServiceListBean item = (ServiceListBean) v.getTag(R.id.member_common_btn);
            // finishFlag "0" maps to 0 and "1" maps to 1. Any other or missing flag leaves -1,
            // which is the same case in which convert hides the button.
            int state = -1;
            if (null != item.getRemark() && item.getRemark().size() > 0) {
                for (RemarkBean remark : item.getRemark()) {
                    if (remark.getName().equals("finishFlag")) {
                        if (remark.getValue().equals("0")) {
                            state = 0;
                        } else if (remark.getValue().equals("1")) {
                            state = 1;
                        }
                    }
                }
            }
            listener.onButtonClick(v, item, state);
        }
    }

    /**
     * Callback for the action button; status carries the 0, 1 or -1 state computed in onClick.
     */
    public interface OnItemClickListener2 {
        void onButtonClick(View view, ServiceListBean item, int status);
    }

}

/*
 * Inflates my_guide_view as a single, final guide step. It always sets the top-right icon, the
 * coupon title and the 我知道了 button text, then stores the button in click_guide for the caller.
 */
package cn.fenrator.dcb.model.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.dcb.R;

public class MyLeftComponent {
    public  TextView click_guide;


    public  View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.my_guide_view, null);
        ImageView ivIcon = view.findViewById(R.id.iv);
        ImageView ivXin2 = view.findViewById(R.id.iv_xin2);
        ImageView ivXin1 = view.findViewById(R.id.iv_xin1);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        click_guide = view.findViewById(R.id.click_guide);
        ivIcon.setImageResource(R.mipmap.icon_guide_top_right);
        tvTitle.setText("优惠券、消费券从这里找");
        click_guide.setText("我知道了");
        return view;

    }

    public  int getAnchor() {
        return 1;
    }

    public  int getFitPosition() {
        return 32;
    }

    /**
     * Offsets 60 and 50 differ from MyRightComponent's -35 and 50, although both components
     * inflate the same layout.
     */
    public  int getXOffset() {
        return 60;
    }

    public  int getYOffset() {
        return 50;
    }
}

/*
 * Builds one step of a guide overlay. getView inflates home_guide_view and fills in the title,
 * button text and images for the step number passed to the constructor. It also stores the button
 * in click_guide for the caller, and the int getters return fixed placement values.
 */
package cn.fenrator.dcb.model.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.dcb.R;

public class HomeComponent {
    /**
     * Null until getView runs and reassigned on each call, so it refers to the button of the most
     * recently built view.
     */
    public  TextView click_guide;
    private int step = 0;

    public HomeComponent(int step) {
        this.step = step;
    }

    public  View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.home_guide_view, null);
        ImageView ivIcon = view.findViewById(R.id.iv);
        ImageView ivXin2 = view.findViewById(R.id.iv_xin2);
        ImageView ivXin1 = view.findViewById(R.id.iv_xin1);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        click_guide = view.findViewById(R.id.click_guide);
        // Only steps 1 to 4 change the view; any other step, including 0, returns the layout as
        // inflated. Only step 1 shows the two iv_xin images, and only step 4 replaces the iv
        // image.
        switch (step) {
            case 1:
                ivXin1.setVisibility(View.VISIBLE);
                ivXin2.setVisibility(View.VISIBLE);
                tvTitle.setText("多彩宝会员闪亮登场\n各种专享权益，快去试试吧");
                click_guide.setText("下一步");
                break;
            case 2:
                tvTitle.setText("钱包余额在这里\n一目了然");
                click_guide.setText("下一步");
                break;
            case 3:
                tvTitle.setText("「黔贝」惊喜上线\n兑换好物全靠它");
                click_guide.setText("下一步");
                break;
            case 4:
                ivIcon.setImageResource(R.mipmap.icon_guide_top_right);
                tvTitle.setText("优惠券、消费券从这里找");
                click_guide.setText("我知道了");
                break;
        }

        return view;

    }

    public  int getAnchor() {
        return 4;
    }

    public  int getFitPosition() {
        return 32;
    }

    public  int getXOffset() {
        return 0;
    }

    public  int getYOffset() {
        return 0;
    }
}

/*
 * Inflates my_guide_view and, like HomeComponent, fills in the title, button text and icon for the
 * step number given to the constructor. It shares MyLeftComponent's layout and final-step text but
 * has its own anchor and offsets.
 */
package cn.fenrator.dcb.model.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.dcb.R;

public class MyRightComponent {
    public  TextView click_guide;
    /**
     * Defaults to 0, but the only constructor always overwrites it.
     */
    private int step = 0;

    public MyRightComponent(int step) {
        this.step = step;
    }

    public  View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.my_guide_view, null);
        ImageView ivIcon = view.findViewById(R.id.iv);
        ImageView ivXin2 = view.findViewById(R.id.iv_xin2);
        ImageView ivXin1 = view.findViewById(R.id.iv_xin1);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        click_guide = view.findViewById(R.id.click_guide);
        // There is no case 1 here, so step 1 or any value outside 2 to 4 leaves the inflated
        // layout unchanged. Step 4 sets the same text and icon as MyLeftComponent.
        switch (step) {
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
        return 3;
    }

    public  int getFitPosition() {
        return 32;
    }

    public  int getXOffset() {
        return -35;
    }

    public  int getYOffset() {
        return 50;
    }
}

/*
 * Inflates main_guide_view for a guide overlay without changing any text or image, so the view
 * shows what the layout defines. The button is exposed through click_guide, and the getters return
 * fixed placement values.
 */
package cn.fenrator.dcb.model.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.dcb.R;

public class MainComponent {
    public  TextView click_guide;

    public  View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.main_guide_view, null);
        ImageView ivIcon = view.findViewById(R.id.iv);
        ImageView ivXin2 = view.findViewById(R.id.iv_xin2);
        ImageView ivXin1 = view.findViewById(R.id.iv_xin1);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        click_guide = view.findViewById(R.id.click_guide);
        return view;
    }

    /**
     * Anchor is 2 here, against 4, 1 and 3 in the other components; all four share fit position
     * 32.
     */
    public  int getAnchor() {
        return 2;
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

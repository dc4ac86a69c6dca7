package cn.fenrator.dcb.common.views.giudeview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A guide overlay shown over a screen the first time; dismiss takes it away. */
public class GuideView extends FrameLayout {
    public GuideView(Context context) {
        super(context);
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

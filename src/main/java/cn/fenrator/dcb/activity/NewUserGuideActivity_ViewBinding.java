/*
 * Fills NewUserGuideActivity's three guide view fields from the root view and clears them on
 * unbind. No listeners are set here, so the activity wires its own clicks. unbind may run only
 * once; a second call finds no target and throws IllegalStateException.
 */
package cn.fenrator.dcb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

import com.airbnb.lottie.LottieAnimationView;

public class NewUserGuideActivity_ViewBinding implements Unbinder {
    private NewUserGuideActivity target;

    @UiThread
    public NewUserGuideActivity_ViewBinding(NewUserGuideActivity activity, View rootView) {
        this.target = activity;
        activity.guideEntry = Utils.findRequiredViewAsType(rootView, R.id.activity_guide_entry, "field 'guideEntry'", Button.class);
        activity.guideAnimation = Utils.findRequiredViewAsType(rootView, R.id.activity_guide_animation, "field 'guideAnimation'", LottieAnimationView.class);
        activity.guideAnimationEntry = Utils.findRequiredViewAsType(rootView, R.id.activity_guide_animation_entry, "field 'guideAnimationEntry'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewUserGuideActivity activity = this.target;
        // The fields are nulled only while the target is still set, so the activity drops its view
        // references exactly once.
        if (activity != null) {
            this.target = null;
            activity.guideEntry = null;
            activity.guideAnimation = null;
            activity.guideAnimationEntry = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

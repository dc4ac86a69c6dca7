/*
 * Binds the launch ad activity's views to its fields. The skip area and the animation are the only
 * clickable views, and both get a debouncing listener that forwards the tap to the activity's
 * click method, which switches on the view id. Both are also kept here so unbind can detach them
 * later. unbind clears the activity's fields and these listeners, and throws if it is called a
 * second time.
 */
package cn.fenrator.dcb.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LaunchAdvActivity_ViewBinding implements Unbinder {
  private LaunchAdvActivity target;

  private View relJumpView;

  private View advAnimationView;

  @UiThread
  public LaunchAdvActivity_ViewBinding(final LaunchAdvActivity target, View source) {
    this.target = target;

    View view;
    target.mLaunchAdvSkipButton = Utils.findRequiredViewAsType(source, R.id.launch_adv_skip, "field 'mLaunchAdvSkipButton'", TextView.class);
    // If the skip area or the animation view is missing from the layout, this lookup fails with a
    // message naming the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.rel_jump, "field 'relJump' and method 'click'");
    target.relJump = Utils.castView(view, R.id.rel_jump, "field 'relJump'", RelativeLayout.class);
    relJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLaunchAdvImage = Utils.findRequiredViewAsType(source, R.id.launch_adv_img, "field 'mLaunchAdvImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_adv_animation, "field 'mLaunchAdvAnim' and method 'click'");
    target.mLaunchAdvAnim = Utils.castView(view, R.id.activity_adv_animation, "field 'mLaunchAdvAnim'", LottieAnimationView.class);
    advAnimationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.adbLogo = Utils.findRequiredViewAsType(source, R.id.activity_adv_logo, "field 'adbLogo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LaunchAdvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.mLaunchAdvSkipButton = null;
    target.relJump = null;
    target.mLaunchAdvImage = null;
    target.mLaunchAdvAnim = null;
    target.adbLogo = null;

    // Removing the listeners drops the anonymous classes' captured references to the activity.
    relJumpView.setOnClickListener(null);
    relJumpView = null;
    advAnimationView.setOnClickListener(null);
    advAnimationView = null;
  }
}

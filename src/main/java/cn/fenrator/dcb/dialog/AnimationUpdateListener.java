/*
 * Watches the Lottie animation's progress and, on every frame once the animated fraction reaches
 * 0.82, posts an AlphaUpdateRunnable to the UI thread of the builder's Activity. It holds the
 * layout, params and spacer view that the runnable changes.
 */
package cn.fenrator.dcb.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Supplies the context, which must be an Activity for the cast below.
     */
    final MemberLevelDialog.Builder builder;
    final LinearLayout layout;
    final LinearLayout.LayoutParams layoutParams;
    final View view;

    AnimationUpdateListener(MemberLevelDialog.Builder builder, LinearLayout layout, LinearLayout.LayoutParams layoutParams, View view) {
        this.builder = builder;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        String s = "" + animation.getAnimatedFraction();
        // 动画接近结束时开始渐显布局
        if (animation.getAnimatedFraction() >= 0.82) {
            ((Activity) builder.context).runOnUiThread(new AlphaUpdateRunnable(this, animation));
        }
    }
}

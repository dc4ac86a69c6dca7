/*
 * Applies one frame of the reveal: the layout's alpha follows the animated fraction while the
 * spacer shrinks from 200 dp toward zero.
 */
package cn.fenrator.dcb.dialog;

import android.animation.ValueAnimator;

import cn.fenrator.dcb.common.utils.DensityUtils2;

class AlphaUpdateRunnable implements Runnable {
    final AnimationUpdateListener listener;
    final ValueAnimator animator;

    AlphaUpdateRunnable(AnimationUpdateListener listener, ValueAnimator animator) {
        this.listener = listener;
        this.animator = animator;
    }

    @Override
    public void run() {
        // 对layout设置透明度渐变动画
        listener.layout.setAlpha(animator.getAnimatedFraction());
        // 逐渐收起占位视图的高度
        listener.layoutParams.height = (int) ((1.0 - animator.getAnimatedFraction()) * DensityUtils2.dpToPx(200.0F));
        // Re-applying the changed params makes the new height take effect; at fraction 0.9, the
        // height becomes 0.1 × 200 dp, which is 20 dp in pixels.
        listener.view.setLayoutParams(listener.layoutParams);
    }
}

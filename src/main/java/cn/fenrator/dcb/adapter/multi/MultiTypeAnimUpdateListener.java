/*
 * Adapts a ValueAnimator update callback to MultiTypeAnimationHandler.handleAnimationUpdate by
 * capturing every argument that method needs when the listener is made. The arrays are stored by
 * reference, so values the handler writes into counts, flags, offsets, steps or lists on one frame
 * are the ones it sees on the next, and whoever created them sees them too.
 */
package cn.fenrator.dcb.adapter.multi;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import cn.fenrator.dcb.model.common.ModuleCfgBean;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public final class MultiTypeAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final MultiTypeAnimationHandler animationHelper;
    public final ModuleCfgBean moduleCfg;
    public final int[] counts;
    public final LottieAnimationView animationView;
    public final boolean[] flags;
    public final int[] offsets;
    public final RelativeLayout container;
    public final BaseViewHolderEx holder;
    public final int[] steps;
    public final List[] lists;

    public MultiTypeAnimUpdateListener(MultiTypeAnimationHandler animationHelper, ModuleCfgBean moduleCfg, int[] counts, LottieAnimationView animationView, boolean[] flags, int[] offsets, RelativeLayout container, BaseViewHolderEx holder, int[] steps, List[] lists)
    {
        this.animationHelper = animationHelper;
        this.moduleCfg = moduleCfg;
        this.counts = counts;
        this.animationView = animationView;
        this.flags = flags;
        this.offsets = offsets;
        this.container = container;
        this.holder = holder;
        this.steps = steps;
        this.lists = lists;
    }

    /**
     * Called for every animation frame; forwards all captured state plus the animator itself.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animator)
    {
        animationHelper.handleAnimationUpdate(moduleCfg, counts, animationView, flags, offsets, container, holder, steps, lists, animator);
    }
}

/*
 * Drives a fling on a WheelView as a TimerTask that the timer runs repeatedly. Each run moves the
 * view's total scroll offset by a hundredth of the current velocity and lowers the speed by 20. In
 * non-looping mode it clamps the offset to the first and last item. When the speed reaches 20 or
 * less, it cancels the scheduled future and posts message 2000 to the view's handler. Every moving
 * run posts message 1000 to the handler. The velocity is kept in this task, and the scroll offset
 * lives in the view.
 */
package cn.fenrator.thirdparty.contrarywind.timer;

import cn.fenrator.thirdparty.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 处理惯性滑动
 */

public final class InertiaTimerTask extends TimerTask {

    private float mCurrentVelocityY; // 当前Y轴速度
    private final float mFirstVelocityY; // 初始Y轴速度
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY; // 初始速度
        // The sentinel cannot be a real starting speed after the clamp below, so the first run can
        // tell it apart.
        this.mCurrentVelocityY = Integer.MAX_VALUE; // 初始设定为最大值，用来判断是否第一次运行run()方法
    }

    // 具体滚动逻辑
    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // The first run caps the fling speed at ±2000, so a fling lasts at most about 99 runs
            // at a loss of 20 per run.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY; // 获取初始Y轴方向的速度，以此来判断滚动的方向
            }
        }
        // 速度足够小时停止惯性滑动，交给平滑滚动处理
        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // For example, a velocity of 2000 moves 20 px, and 150 truncates to 1 px. A positive
        // velocity lowers the total scroll offset.
        int velocityY = (int) (mCurrentVelocityY / 100F); // 本次定时器执行的滑动距离

        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY()-velocityY);
        if (!mWheelView.isLoop()) { // 没有循环才去判断越界
            float itemHeight = mWheelView.getItemHeight();
            // The offset is measured from the initial position. With itemHeight 50, initPosition 2
            // and 5 items, top is -100 and bottom is 100.
            float top = -mWheelView.getInitPosition() * itemHeight;
			float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, the bound becomes the offset before this run's
            // step, so the clamp below returns the view to where it started this run.
            if ((double) mWheelView.getTotalScrollY() - (double) itemHeight * 0.25D < (double) top) {
                top = mWheelView.getTotalScrollY() + velocityY; // velocityY要加的，不然越界修复视图会有很大问题
            } else if ((double) mWheelView.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom) {
                bottom = mWheelView.getTotalScrollY() + velocityY; // velocityY要加的，不然越界修复视图会有很大问题
            }
            if (mWheelView.getTotalScrollY() <= top) {
                // After the decay below, 40 becomes 20, so the next run stops the fling at once
                // instead of bouncing further.
                mCurrentVelocityY = 40F;  // 反方向的速度
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F; // 反方向的速度
            }
        }
        if (mCurrentVelocityY < 0F) { // 随着循环递减速度
            mCurrentVelocityY += 20F;
        } else { // 随着循环递减速度
            mCurrentVelocityY -= 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}

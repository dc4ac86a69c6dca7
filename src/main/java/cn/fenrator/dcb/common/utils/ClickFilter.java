/*
 * Debounces taps with static timestamps shared by the whole process. isRepeatClick, isQuickClick
 * and isFastClick all read and reset the same lastClickTime, with windows of 2000, 450 and 800 ms,
 * so a call to one shifts the result of the others. isIntervalElapsed keeps its own lastCheckTime
 * instead.
 */
package cn.fenrator.dcb.common.utils;

/**
 * @Description: 防抖动
 */
public class ClickFilter {

    private static long lastClickTime = 0;//上次按下按钮的时间
    private static long lastCheckTime = 0;//上次检查的时间

    /**
     * 防抖动...
     *
     * @return true-两次点击的间隔时间过短  false-两次点击的间隔时间合理
     */
    public static boolean isRepeatClick() {
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastClickTime;

        //间隔小于2000ms
        if (0 < intervalTime && intervalTime < 2000) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    /**
     * 防抖动...
     * @return true-两次点击的间隔时间过短  false-两次点击的间隔时间合理
     */
    public static boolean isQuickClick() {
        long currentTime = System.currentTimeMillis();

        long intervalTime = currentTime - lastClickTime;

        if (0 < intervalTime && intervalTime < 450) {
            //双击事件的间隔时间，用户可自行设定
            return true;
        } else {
            lastClickTime = currentTime;
            //如果两次按钮时间的间隔小于0则也更新lastClickTime
            return false;
        }
    }


    /**
     * 快速点击 -- 防抖动
     *
     * @return true-被点击的时间间隔小于阈值  false-被点击的时间间隔大于阈值
     */
    public static boolean isFastClick() {
        long nowTime = System.currentTimeMillis();

        long timeInterval = nowTime - lastClickTime;

        if (0 < timeInterval && timeInterval < 800) {
            //快速点击的时间间隔，用户可自行设定
            return true;
        } else {
            lastClickTime = nowTime;
            return false;
        }
    }

    /**
     * 两次点击按钮之间的点击间隔是否合理
     */
    public static boolean isIntervalElapsed() {
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastCheckTime;
        // lastCheckTime is updated on every call, accepted or not, so each check is measured from
        // the previous check: after a true at t, calls at t+600 and t+1200 both return false. The
        // very first call measures from 0 and returns true.
        lastCheckTime = currentTime;
        if (intervalTime >= 1000) {
            return true;
        } else {
            return false;
        }
    }
}

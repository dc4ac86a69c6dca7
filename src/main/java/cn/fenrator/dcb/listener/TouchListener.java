/*
 * A single callback that receives a MotionEvent and returns a boolean result.
 */
package cn.fenrator.dcb.listener;

import android.view.MotionEvent;

/**
 * 监听触摸事件
 */
public interface TouchListener {
    boolean onTouchEvent(MotionEvent event);
}

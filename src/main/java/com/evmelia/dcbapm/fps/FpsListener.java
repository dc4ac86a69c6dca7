/*
 * Callback contract through which frame-rate samples, in frames per second, are pushed.
 */
package com.evmelia.dcbapm.fps;

/**
 *
 * 动作帧速率统计接口
 *
 */
public interface FpsListener {
    void onFpsChanged(double fps);

}

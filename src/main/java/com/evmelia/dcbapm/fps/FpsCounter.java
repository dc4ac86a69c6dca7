/*
 * Measures frame rate by re-posting itself to the Choreographer on every frame and counting
 * frames. Once more than intervalMs has passed, it reports frames per second to every registered
 * listener on the choreographer's thread.
 */
package com.evmelia.dcbapm.fps;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *
 * 动作帧速率计算
 *
 */
public class FpsCounter implements Choreographer.FrameCallback {

    private long lastFrameTime = 0;

    private int frameCount = 0;

    private final List<FpsListener> listeners = new ArrayList<>(); // fps统计列表

    private int intervalMs = 500;//fps统计 Unit : milliseconds

    private final Choreographer choreographer;


    /**
     * Choreographer.getInstance is per thread, so the counter must be built on a looper thread,
     * and its callbacks run there.
     */
    public FpsCounter() {
        this.choreographer = Choreographer.getInstance();
    }

    /**
     * 添加监听器
     */
    public void addListener(FpsListener listener) {
        listeners.add(listener);
    }

    /**
     * 启动帧数回调
     */
    public void start() {
        choreographer.postFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        long frameTimeMilliseconds = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos); // 获取当前帧时间戳
        // The first frame only sets the baseline; zero marks that no frame has been seen yet.
        if (lastFrameTime > 0) {
            long elapsed = frameTimeMilliseconds - lastFrameTime;
            frameCount++;

            if (elapsed > intervalMs) {
                // Example: 31 frames over 516 ms gives 31000 / 516 ≈ 60.1.
                double fps = (double) (1000 * frameCount) / (double) elapsed; // 计算fps
                lastFrameTime = frameTimeMilliseconds;
                frameCount = 0;
                for (FpsListener listener : listeners) listener.onFpsChanged(fps); // invoke listeners

            }
        } else {
            lastFrameTime = frameTimeMilliseconds;
        }
        // Re-posting keeps the callback alive; without it doFrame would run only once.
        choreographer.postFrameCallback(this);
    }
}

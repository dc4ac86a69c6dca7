/*
 * A single shared instance runs one CountDownTimer for the SMS resend and keeps the last seconds
 * left. Because start resumes from that value, a screen that comes back continues the same count.
 * setListener lets a new screen take over the ticks without restarting the timer.
 */
package com.jalbenex.pay.widget;

import android.os.CountDownTimer;

/** The SMS code's 60-second resend countdown, kept across screens; the listener gets the seconds left. */
public class CountdownManager {
    public interface Listener {
        void onTick(int secondsLeft);
    }

    private static final CountdownManager instance = new CountdownManager();
    private CountDownTimer timer;
    private Listener listener;
    private int remaining;

    public static CountdownManager getInstance() {
        return instance;
    }

    public int getRemainingTime() {
        return remaining;
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start(Listener listener) {
        this.listener = listener;
        // Cancelling first keeps only one timer ticking; the stored seconds left are kept, so the
        // count resumes from them.
        if (timer != null) timer.cancel();
        // Worked example: 23 seconds left restarts at 23, while 0 (finished or never started)
        // starts at 60.
        int from = remaining > 0 ? remaining : 60;
        timer = new CountDownTimer(from * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59,999 ms shows as 59.
                tick((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tick(0);
            }
        }.start();
    }

    private void tick(int seconds) {
        remaining = seconds;
        // The seconds left are stored even with no listener, so a screen that attaches later can
        // read them through getRemainingTime.
        if (listener != null) listener.onTick(seconds);
    }
}

/*
 * Counts down from a total time. A java.util.Timer measures elapsed time on a background thread,
 * and onTick, onFinish and onCancel are delivered through an Android Handler on the thread that
 * built the object. Set the total time and a positive interval, optionally a listener, then call
 * start; finish, reset or reaching zero stops it. remainingTime is written by the timer thread and
 * read by posted callbacks, and terminate restores it to totalTime.
 */
package cn.fenrator.dcb.common.utils.counttimer;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class CountTimer {
    private long totalTime;
    private long interval;
    private long remainingTime;
    private Timer timer;
    private CountTimerListener listener;
    private Handler handler;
    private TimeState state;

    /**
     * Leaves interval at 0, so setInterval must supply a positive value before start, because
     * Timer rejects a non-positive period.
     */
    public CountTimer(){
        state= TimeState.FINISH;
        handler = new Handler();
    }

    public CountTimer(long totalTime, long interval){
        setTotalTime(totalTime);
        setInterval(interval);
        state= TimeState.FINISH;
        handler = new Handler();
    }

    private void cancelTimer() {
        timer.cancel();
        timer.purge();
        timer = null;
    }

    /**
     * Does nothing unless a timer is running, so repeated calls notify only once. finished true
     * sends onFinish and false sends onCancel.
     */
    private synchronized void terminate(final boolean finished) {
        if (timer != null) {
            cancelTimer();
            remainingTime = totalTime;
            state= TimeState.FINISH;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        if (finished){
                            listener.onFinish();
                        }else {
                            listener.onCancel();
                        }
                    }
                }
            });
        }
    }

    protected TimerTask createTickTask() {
        return new TimerTask() {
            private long baseTime = -1;

            @Override
            public void run() {
                if (baseTime < 0) {
                    // Anchors baseTime so that later runs compute elapsed time from scheduled
                    // times. With total 10000 and remaining 10000, the base is the first run's
                    // time, and a run 1000 ms later sets remaining to 9000.
                    baseTime = scheduledExecutionTime() - (totalTime - remainingTime);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onTick(remainingTime);
                            }
                        }
                    });
                } else {
                    remainingTime = totalTime - (scheduledExecutionTime() - baseTime);
                    final long tickTime = remainingTime;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onTick(tickTime);
                            }
                        }
                    });
                    // Reaching zero ends through terminate(true), so the listener gets onFinish,
                    // not onCancel.
                    if (remainingTime <= 0) {
                        terminate(true);
                    }
                }
            }
        };
    }

    /**
     * Stops without any listener callback and puts the full total back.
     */
    public synchronized void reset(){
        if(timer!=null){
            cancelTimer();
        }
        remainingTime = totalTime;
        state= TimeState.FINISH;
    }

    public void setTotalTime(long totalTime){
        this.totalTime=totalTime;
        remainingTime = totalTime;
    }

    public void setInterval(long interval){
        this.interval=interval;
    }

    public void setListener(CountTimerListener listener){
        this.listener=listener;
    }

    public void start(){
        // Ignored while a timer exists, so calling start twice doesn't schedule a second task.
        if(timer == null&&state!= TimeState.START){
            timer = new Timer();
            timer.scheduleAtFixedRate(createTickTask(), 0, interval);
            state= TimeState.START;
        }
    }

    public void finish(){
        terminate(true);
    }
}

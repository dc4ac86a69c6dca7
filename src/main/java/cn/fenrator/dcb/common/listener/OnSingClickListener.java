/*
 * Base click listener that drops repeat clicks arriving within an interval and forwards the rest
 * to onSingleClick. Every click, accepted or not, is reported to the Statistics aspect before the
 * check and to SensorsData after it.
 */
package cn.fenrator.dcb.common.listener;

import android.view.View;

import cn.fenrator.dcb.Statistics;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class OnSingClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Starts at 0, so the first click always passes because the current epoch time far exceeds any
     * interval.
     */
    private long lastClickTime = 0L;
    private int intervalMillis ;

    static {
        initStaticPart();
    }

    public OnSingClickListener(int millis) {
        this.intervalMillis = millis;
    }

    public OnSingClickListener() {
        // Default window of 2000 ms.
        this(2000);
    }

    // Join point handed to the analytics aspect on each click
    private static void initStaticPart() {
        Factory factory = new Factory("OnSingClickListener.java", OnSingClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.common.listener.OnSingClickListener", "android.view.View", "v", "",
                "void"), 25);
    }

    public abstract void onSingleClick(View view);

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        long now = System.currentTimeMillis();
        // Strict comparison measured from the last accepted click. With 2000 ms, clicks at 10000,
        // 11500 and 12001 are accepted, dropped (1500 apart) and accepted (2001 apart), and a
        // click exactly 2000 later is dropped. Dropped clicks do not move the window.
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now;
            onSingleClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

/*
 * Developer diagnostics switched on from the developer screen: a label with the device's IP address
 * and network type on every screen shown (enableIp), and a label with the ping latency, measured
 * every few seconds, on the given screens (enablePing).
 */
package com.evmelia.dcbapm.log;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evmelia.netdiag.NetworkUtils2;

import java.util.Map;
import java.util.WeakHashMap;

public final class LogMonitor {
    /**
     * Five seconds of sleep after each ping, so one round takes the ping's own time plus five
     * seconds.
     */
    private static final long PING_PERIOD_MS = 5000;
    private static Application application;
    /**
     * Each map holds one label per screen. Entries are also removed explicitly when a screen is
     * destroyed.
     */
    private static final Map<Activity, TextView> ipLabels = new WeakHashMap<>();
    private static final Map<Activity, TextView> pingLabels = new WeakHashMap<>();
    /**
     * Labels are touched only on the main thread, so the ping thread hands its text over through
     * this handler.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile boolean pinging;
    /**
     * The loop checks that it is still the thread stored here, so an older thread exits once
     * enablePing has started a newer one.
     */
    private static volatile Thread pingThread;

    private static final Application.ActivityLifecycleCallbacks ipCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        // The IP text is rebuilt on every resume, so a network change shows up when a screen comes
        // back.
        @Override public void onActivityResumed(Activity a) { showIp(a); }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        // Drops both labels of a destroyed screen from the maps, whether or not each feature is
        // on.
        @Override public void onActivityDestroyed(Activity a) { ipLabels.remove(a); pingLabels.remove(a); }
    };

    private LogMonitor() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void enableIp(Application app) {
        application = app;
        // Unregistering first makes a repeated enableIp register the callbacks only once, not
        // twice.
        app.unregisterActivityLifecycleCallbacks(ipCallbacks);
        app.registerActivityLifecycleCallbacks(ipCallbacks);
    }

    public static void disableIp() {
        // application is null if neither init nor enableIp has run. The labels are still removed
        // in that case.
        if (application != null) application.unregisterActivityLifecycleCallbacks(ipCallbacks);
        for (TextView label : ipLabels.values()) remove(label);
        ipLabels.clear();
    }

    public static void enablePing(Activity activity) {
        // The label is added to this screen even when a ping thread is already running. It stays
        // empty until that thread's next round.
        pingLabels.put(activity, label(activity, Gravity.BOTTOM | Gravity.END));
        // Only one thread pings at a time. Later calls just add labels that share its text.
        if (pinging) return;
        pinging = true;
        pingThread = new Thread(() -> {
            // disablePing does not interrupt the thread, so it notices the cleared flag only after
            // its current sleep, up to five seconds later. If enablePing runs again within that
            // window, the identity check ends the old thread instead.
            while (pinging && pingThread == Thread.currentThread()) {
                String latency;
                try {
                    latency = NetworkUtils2.pingLatency();
                } catch (Exception e) {
                    // A failed ping shows as "ping -".
                    latency = "-";
                }
                String text = "ping " + latency;
                main.post(() -> {
                    // The text is read from the live map on the main thread, so after disablePing
                    // has cleared it, a late post updates nothing.
                    for (TextView label : pingLabels.values()) label.setText(text);
                });
                try {
                    Thread.sleep(PING_PERIOD_MS);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop at once.
                    return;
                }
            }
        }, "LogMonitor-ping");
        pingThread.start();
    }

    public static void disablePing() {
        pinging = false;
        for (TextView label : pingLabels.values()) remove(label);
        pingLabels.clear();
    }

    private static void showIp(Activity activity) {
        TextView label = ipLabels.get(activity);
        if (label == null) {
            // IP labels sit at the top end of the screen, and ping labels at the bottom end.
            label = label(activity, Gravity.TOP | Gravity.END);
            ipLabels.put(activity, label);
        }
        // For example, "IP " followed by the address, a space and the network type, as
        // NetworkUtils2 gives them.
        label.setText("IP " + NetworkUtils2.getLocalIp(activity) + " " + NetworkUtils2.getNetworkType(activity));
    }

    private static TextView label(Activity activity, int gravity) {
        TextView label = new TextView(activity);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.argb(160, 0, 0, 0));
        // The decor view is a FrameLayout, so the gravity in these params places the label in a
        // corner over the screen's content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(label, params);
        return label;
    }

    private static void remove(TextView label) {
        // A label that is already detached has no ViewGroup parent and is left alone.
        if (label.getParent() instanceof ViewGroup) ((ViewGroup) label.getParent()).removeView(label);
    }
}

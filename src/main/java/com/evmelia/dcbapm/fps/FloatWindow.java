/*
 * Shows a floating monitor panel with frame rate, local IP, network type, upload and download
 * speed, ping and heap memory. The constructor inflates the stage layout and hands it to a single
 * static Builder. The Builder binds the text views, wires an FpsCounter listener to the FPS view
 * and starts a NetSpeedMonitor. That monitor posts comma-joined samples from a timer thread to the
 * Builder's Handler, which splits them onto the views. Every FloatWindow shares and re-binds that
 * one Builder.
 */
package com.evmelia.dcbapm.fps;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evmelia.netdiag.NetworkUtils2;
import com.evmelia.netdiag.R;
import com.evmelia.dcbapm.log.LogcatActivity;
import com.evmelia.dcbapm.traffic.NetSpeedMonitor;
import com.evmelia.dcbapm.traffic.TrafficSpeed;
import com.hjq.xtoast.c_2;
import com.hjq.xtoast.d.b_2;

import java.text.DecimalFormat;

/**
 * frame fps infowindow
 *
 */
public final class FloatWindow extends c_2<FloatWindow> implements c_2.a_2<View> {

    /**
     * Static and shared: each new FloatWindow re-runs setUp on it, replacing its views, counter
     * and monitor fields, so only the latest window's views receive updates.
     */
    private static final Builder builder = new FloatWindow.Builder();
    public View contentView;

    public FloatWindow(Application application) {
        super(application);
        contentView = View.inflate(application, R.layout.stage, null);
        s(contentView);
        q(android.R.style.Animation_Toast);
        t(new b_2());
        v(Gravity.TOP | Gravity.END);
        // The local variable shadows the static field but is the same Builder, since setUp returns
        // this.
        FloatWindow.Builder builder = initBuilder(application, contentView);
        builder.start();
    }

    /**
     * 浮窗配置初始化
     */
    public static Builder initBuilder(Application application, View contentView) {
        return FloatWindow.builder.setUp(application, contentView);
    }

    /**
     * Callback from the c_2.a_2 interface; it builds an intent for LogcatActivity, with g()
     * supplying the Context, and passes it to D.
     */
    @Override
    public void a(c_2 base, View view) {
        D(new Intent(g(), LogcatActivity.class));
    }

    /**
     * stage页面建造者
     */
    public static class Builder {

        // 显卡刷新帧(fps)计算
        private FpsCounter fpsCounter;
        private TextView fpsText;
        private TextView ipText;
        private TextView upText;
        private TextView downText;
        private TextView netTypeText;
        private TextView pingText;
        private TextView memoryText;
        private Application application;

        private NetSpeedMonitor netSpeedMonitor;

        //默认显示fps信息
        private boolean fpsEnabled = true;

        //内部初始化标志
        private boolean started = false;

        //是否显示提示权限开启
        private boolean promptPermission = true;

        // FPS format定义
        private final DecimalFormat fpsFormat = new DecimalFormat("#.0' FPS'");

        /**
         * Built together with the static Builder during FloatWindow class initialization, so it is
         * bound to the looper of whichever thread first loads FloatWindow; messages from the timer
         * thread are handled there, where the views are touched.
         */
        private Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 101010 is the what value NetSpeedMonitor's task uses by default.
                if (msg.what == 101010) {
                    String speedStr = (String) msg.obj;
                    if (!TextUtils.isEmpty(speedStr)) {
                        // The payload is upload,download,ping,maxMemory,totalMemory; for
                        // "1.5,20.0,35,256,40" the views read "1.5 kb/s", "20.0 kb/s", "35" and
                        // "40(用)/256(总) MB". An empty ping gives an empty middle field, which
                        // split keeps.
                        String[] arr = speedStr.split(",");
                        if (upText != null && downText != null) {
                            upText.setText(arr[0] + " kb/s");
                            downText.setText(arr[1] + " kb/s");
                            pingText.setText(arr[2] + "");
                            memoryText.setText(arr[4] + "(用)/"+arr[3]+"(总)"+" MB");
                        }
                    }
                }

            }
        };

        /**
         * 浮窗权限检查
         *
         * @return 是否已有浮窗权限
         */
        private boolean hasOverlayPermission() {
            // Below API 23 overlays need no runtime grant, so the check short-circuits to true.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(application);
        }

        /**
         * 初始化浮窗控件与监听
         */
        private Builder setUp(Application application, View contentView) {
            // A fresh counter per setUp, so listeners added to an earlier counter stay with that
            // counter.
            fpsCounter = new FpsCounter();

            this.application = application;
            WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
            fpsText = contentView.findViewById(R.id.takt_fps);
            ipText = contentView.findViewById(R.id.takt_ip);
            upText = contentView.findViewById(R.id.up_net);
            downText = contentView.findViewById(R.id.down_net);
            netTypeText = contentView.findViewById(R.id.net_type);
            pingText = contentView.findViewById(R.id.net_p);
            memoryText = contentView.findViewById(R.id.up_memary);
            // The first sample arrives one second after start, then one arrives every second.
            netSpeedMonitor = new NetSpeedMonitor(this.application, new TrafficSpeed(), handler)
                    .setDelay(1000).setPeriod(1000);

            ipText.setText("IP：" + NetworkUtils2.getLocalIp(this.application));
            netTypeText.setText(NetworkUtils2.getNetworkType(this.application));
            // Every line except the FPS line is drawn at half opacity.
            ipText.setAlpha(0.5f);
            upText.setAlpha(0.5f);
            downText.setAlpha(0.5f);
            netTypeText.setAlpha(0.5f);
            pingText.setAlpha(0.5f);
            memoryText.setAlpha(0.5f);

            addFpsListener(new FpsListener() {
                @Override
                public void onFpsChanged(double fps) {
                    // Runs on the choreographer's thread; the pattern prints 59.94 as "59.9 FPS"
                    // and, having no required integer digit, 0.5 as ".5 FPS".
                    if (fpsText != null)
                        fpsText.setText(fpsFormat.format(fps));
                }
            });
            return this;
        }

        /**
         * 请求浮窗权限
         */
        private void requestOverlayPermission() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            // Starting an activity from the Application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; the package URI opens this app's own overlay settings page.
            application.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri
                    .parse("package:" + application.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }


        public Builder addFpsListener(FpsListener listener) {
            fpsCounter.addListener(listener);
            return this;
        }

        /**
         * Traffic sampling begins before the permission check, so it runs even without the overlay
         * grant; FPS counting starts only once the grant exists, so another start call is needed
         * after granting to get FPS.
         */
        public void start() {
            netSpeedMonitor.start();
            if (!hasOverlayPermission()) {
                if (promptPermission)
                    requestOverlayPermission();
                return;
            }
            fpsCounter.start();
            if (fpsEnabled && !started) {
                started = true;
            }
        }
    }
}

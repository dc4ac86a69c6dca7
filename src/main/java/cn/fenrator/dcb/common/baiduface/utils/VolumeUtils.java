/*
 * Registers a BroadcastReceiver for the system volume-change action so that a caller gets a
 * parameterless callback whenever the volume changes. The caller keeps the receiver that
 * registration returns and later passes it, with a Context, to the unregister method. Exceptions
 * in either step are printed and swallowed.
 */
package cn.fenrator.dcb.common.baiduface.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 功能描述   调节音量时管理器
 */
public class VolumeUtils {
    public static final String TAG = VolumeUtils.class.getSimpleName ();

    /**
     * 注册音量广播接收者
     */
    public static BroadcastReceiver registerVolumeReceiver(Context context, VolumeListener listener) {


        //音量变化的广播
        BroadcastReceiver receiver = null;
        try {
            receiver = new VolumeReceiver ( listener );
            IntentFilter filter = new IntentFilter ();
            filter.addAction ( "android.media.VOLUME_CHANGED_ACTION" );
            // If registration throws, the receiver has already been built, so a non-null but
            // unregistered receiver is returned. Passing that receiver to unregister raises
            // IllegalArgumentException, which is caught there.
            context.registerReceiver ( receiver, filter );
        } catch (IllegalArgumentException e) {
            e.printStackTrace ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
        return receiver;

    }


    /**
     * 反注册音量接收广播事件
     */
    public static void unregisterVolumeReceiver(Context context, BroadcastReceiver receiver) {
        //反注册
        if (context != null && receiver != null) {
            try {
                context.unregisterReceiver ( receiver );

            } catch (IllegalArgumentException e) {
                e.printStackTrace ();
            } catch (Exception e) {
                e.printStackTrace ();
            }

        }

    }

    public static class VolumeReceiver extends BroadcastReceiver {
        private VolumeListener listener;

        public VolumeReceiver(VolumeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to the PushAutoTrackHelper analytics hook before it is
            // handled.
            PushAutoTrackHelper.onBroadcastReceiver ( this, context, intent );
            // Other intents delivered to this receiver are ignored.
            if (intent.getAction ().equals ( "android.media.VOLUME_CHANGED_ACTION" )) {
                // With a null listener, volume broadcasts are received but do nothing.
                if (null != listener) {
                    listener.onVolumeChanged ();
                }
            }
        }
    }


    public interface VolumeListener {
        void onVolumeChanged();
    }
}

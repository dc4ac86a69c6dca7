/*
 * Receives vivo push SDK callbacks and forwards them to a PushCallback on the main thread. A
 * clicked notification becomes a Message whose data map is the notification's params and whose
 * target is VIVO. A new registration id is reported with the vivo device type. The callback is a
 * static field set by setIPushInterface, and events that arrive before it is set are dropped.
 */
package com.valtetix.pushlib.vivo;

import android.content.Context;

import com.valtetix.pushlib.PushCallback;
import com.valtetix.pushlib.PushType;
import com.valtetix.pushlib.model.Message;
import com.valtetix.pushlib.model.Target;
import com.valtetix.pushlib.thread.MainThreadHandler;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    private static PushCallback sPushCallback;

    public static void setIPushInterface(PushCallback pushCallback) {
        VIVOPushMessageReceiverImpl.sPushCallback = pushCallback;
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage vivoPushMessage) {
        if (sPushCallback != null && vivoPushMessage != null) {
            Message message = new Message();
            message.setData(vivoPushMessage.getParams());
            message.setTarget(Target.VIVO);
            MainThreadHandler.getMainHandler().post(() -> sPushCallback.onNotificationClicked(context, message));
        }
    }

    @Override
    public void onReceiveRegId(final Context context, final String token) {
        if (sPushCallback != null) {
            MainThreadHandler.getMainHandler().post(() -> sPushCallback.onRegistered(context, token, PushType.VIVO.getDeviceType()));
        }
    }
}

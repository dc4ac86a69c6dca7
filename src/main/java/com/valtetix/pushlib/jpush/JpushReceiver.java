/*
 * Turns JPush broadcast intents into PushCallback calls that run on the main thread. onReceive
 * reads the extra JSON string from the intent's extras and then branches on the action. A
 * registration passes on the registration id. MESSAGE_RECEIVED keeps the raw extra string.
 * Received or opened notifications copy two route keys from the extra JSON into a Message tagged
 * Target.JPUSH. The callback is a static field shared by every receiver instance, so
 * setPushCallback must be called before broadcasts arrive; until then each branch drops the event.
 */
package com.valtetix.pushlib.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valtetix.pushlib.PushCallback;
import com.valtetix.pushlib.PushType;
import com.valtetix.pushlib.model.Message;
import com.valtetix.pushlib.model.Target;
import com.valtetix.pushlib.thread.MainThreadHandler;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance sees the same callback; while it is null, every branch
     * below ignores the event.
     */
    private static PushCallback pushCallback;

    public static void setPushCallback(PushCallback pushCallback) {
        JpushReceiver.pushCallback = pushCallback;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Called before the null-extras check, so the analytics helper sees every broadcast, even
        // one that carries no extras.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

        String messageId = bundle.getString("cn.jpush.android.MSG_ID");

        String extras = bundle.getString("cn.jpush.android.EXTRA");

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            final String registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            if (pushCallback != null) {
                // Posting to the main handler runs the callback on the UI thread after onReceive
                // returns; the id is reported with the JPush device type taken from PushType.
                MainThreadHandler.getMainHandler().post(() -> pushCallback.onRegistered(context, registrationId, PushType.JPUSH_ANDROID.getDeviceType()));
            }
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            if (pushCallback != null) {
                final Message message = new Message();
                message.setExtra(extras);
                message.setTarget(Target.JPUSH);
                // Here the extra string is stored unparsed in extra rather than in the data map,
                // so listeners must read it through getExtra.
                MainThreadHandler.getMainHandler().post(() -> pushCallback.onMessageArrived(context, message));
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            if (pushCallback != null) {
                try {
                    // Malformed JSON throws JSONException, which is only printed, so the callback
                    // is skipped; optString gives "" for a missing key, so the data map always
                    // receives both keys.
                    JSONObject jsonObject = new JSONObject(extras);
                    final Message message = new Message();
                    message.setExtraMapValue(Message.ANDROID_TARGET_UI, jsonObject.optString(Message.ANDROID_TARGET_UI));
                    message.setExtraMapValue(Message.ANDROID_CLIENT_ROUTER, jsonObject.optString(Message.ANDROID_CLIENT_ROUTER));
                    message.setTarget(Target.JPUSH);
                    // A received notification is reported through onPassThroughMessage, while an
                    // opened one goes to onNotificationClicked in the next branch.
                    MainThreadHandler.getMainHandler().post(() -> pushCallback.onPassThroughMessage(context, message));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            if (pushCallback != null) {
                final Message message = new Message();
                try {
                    JSONObject jsonObject = new JSONObject(extras);
                    message.setExtraMapValue(Message.ANDROID_TARGET_UI, jsonObject.optString(Message.ANDROID_TARGET_UI));
                    message.setExtraMapValue(Message.ANDROID_CLIENT_ROUTER, jsonObject.optString(Message.ANDROID_CLIENT_ROUTER));
                    message.setTarget(Target.JPUSH);
                    MainThreadHandler.getMainHandler().post(() -> pushCallback.onNotificationClicked(context, message));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

        }

    }
}

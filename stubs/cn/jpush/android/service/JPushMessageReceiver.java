// Stand-in for JPush's message receiver base (cn.jpush.android.service, not served). A notification that the
// SDK's service delivers (its NOTIFICATION_RECEIVED broadcast: title, alert, id and the push's extras as JSON)
// becomes a status-bar notification; opening it starts the app's launch screen with the push's extras
// (targetUrl ...), which is what the SDK does for a receiver that overrides nothing. Other actions are ignored.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            return;
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            JSONObject extras = new JSONObject(String.valueOf(intent.getStringExtra("cn.jpush.android.EXTRA")));
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                open.putExtra(key, extras.optString(key));
            }
        } catch (JSONException e) {
            // a push without extras opens the app plainly
        }
        int id = intent.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("jpush", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(id, new Notification.Builder(context, "jpush")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"))
                .setContentText(intent.getStringExtra("cn.jpush.android.ALERT"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }
}

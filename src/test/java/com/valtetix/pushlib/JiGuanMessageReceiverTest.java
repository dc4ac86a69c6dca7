/*
 * Checks that a JPush notification broadcast delivered to JiGuanMessageReceiver is posted as a
 * system notification under the given id. Its title and text are shown, and its content intent
 * opens LaunchScreenActivity with the push's targetUrl. With the test certificate installed as the
 * app's signature, the launch screen then shows its warning dialog and starts nothing. deliver is
 * public and static, so other tests can send the same broadcast.
 */
package com.valtetix.pushlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.util.Base64;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.LaunchScreenActivity;
import cn.fenrator.dcb.activity.LaunchScreenActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JiGuanMessageReceiverTest {

    @Test
    public void aDeliveredPushIsNotifiedAndOpensTheLaunchScreenWithItsTarget() throws Exception {
        UserSteps.start();
        Application app = RuntimeEnvironment.getApplication();
        // The extras JSON carries the targetUrl that the notification's intent has to pass on.
        deliver(7, "缴费提醒", "您的水费账单已出", "{\"targetUrl\":\"dcb://tradeRecord\",\"platformType\":\"JPush\"}");
        // Runs the receiver's work, which is posted to the main thread, so that the notification
        // exists before it is read.
        ShadowLooper.idleMainLooper();

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("缴费提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的水费账单已出", notification.extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent's saved intent shows what tapping the notification would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LaunchScreenActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("dcb://tradeRecord", open.getStringExtra("targetUrl"));

        // the launch screen reads the target only behind its signature check, which stays in force
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(Base64.decode(LaunchScreenActivityTest.TEST_CERT, Base64.DEFAULT))};
        Robolectric.buildActivity(LaunchScreenActivity.class, open).setup();
        assertEquals("警告", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** JPush's server delivers a notification (its id, title, alert and extras as JSON) to the app's receiver. */
    public static void deliver(int id, String title, String alert, String extras) {
        // The broadcast is aimed at the receiver class and uses JPush's action and extra keys. The
        // id is the one the notification is then posted under, so the test reads it back with
        // getNotification(7).
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setClass(app, JiGuanMessageReceiver.class)
                .putExtra("cn.jpush.android.NOTIFICATION_ID", id)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title)
                .putExtra("cn.jpush.android.ALERT", alert)
                .putExtra("cn.jpush.android.EXTRA", extras));
    }
}

/*
 * Forwards each broadcast it receives to the callback given at construction, after first reporting
 * the receipt to the analytics auto-track helper.
 */
package com.jalbenex.pay.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class LocalBroadcastReceiver extends BroadcastReceiver {
    private LocalBroadcastCallback callback;


    public LocalBroadcastReceiver(LocalBroadcastCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        callback.onIntent(intent);
    }
}

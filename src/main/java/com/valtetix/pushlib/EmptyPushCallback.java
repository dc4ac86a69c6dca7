/*
 * No-op PushCallback: every method ignores its arguments. Callers can subclass it and override
 * only the events they care about, or pass it anywhere a non-null callback is needed.
 */
package com.valtetix.pushlib;

import android.content.Context;

import com.valtetix.pushlib.model.Message;

public class EmptyPushCallback implements PushCallback {
    @Override
    public void onInit(Context ctx) {

    }

    @Override
    public void onMessageArrived(Context ctx, Message message) {

    }

    @Override
    public void onNotificationClicked(Context ctx, Message message) {

    }

    @Override
    public void onTokenReceived(Context ctx, String token) {

    }

    @Override
    public void onAliasSet(String alias, String typeId) {

    }

    /**
     * Registration ids and device types are dropped here too, unless a subclass overrides this
     * method.
     */
    @Override
    public void onRegistered(Context context, String registrationId, int deviceType) {

    }

    @Override
    public void onPassThroughMessage(Context context, Message message) {

    }
}

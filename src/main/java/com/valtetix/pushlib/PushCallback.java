/*
 * Receives push events from whichever vendor channel PushInitializer.register picks: init, token,
 * alias, registration, messages and notification clicks.
 */
package com.valtetix.pushlib;

import android.content.Context;

import com.valtetix.pushlib.model.Message;

public interface PushCallback {
    void onInit(Context ctx);

    void onMessageArrived(Context ctx, Message message);

    void onNotificationClicked(Context ctx, Message message);

    void onTokenReceived(Context ctx, String token);

    void onAliasSet(String alias,String typeId);

    /**
     * deviceType carries a PushType code; the VIVO path, for example, passes 5.
     */
    void onRegistered(Context context, String registrationId, int deviceType);

    void onPassThroughMessage(Context context, Message message);
}

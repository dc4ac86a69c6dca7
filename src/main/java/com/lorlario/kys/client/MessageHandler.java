/*
 * Turns a message's "auth_code" extra into a new UserModel, stores it in UserSession and notifies
 * the registered callbacks, on the main thread.
 */
package com.lorlario.kys.client;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

/** Receives the traffic-police app's reply on CS's Messenger: its "auth_code" becomes the session's user. */
class MessageHandler extends Handler {
    private final Service service;

    MessageHandler(Service service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        String authCode = msg.getData().getString("auth_code");
        // A null or empty code ignores the message, leaving the current user and the callbacks
        // untouched.
        if (TextUtils.isEmpty(authCode)) {
            return;
        }
        UserModel user = new UserModel(authCode);
        UserSession.getInstance().setUser(user);
        AuthCallbackRegistry.getInstance().notifyUserUpdated(user);
    }
}

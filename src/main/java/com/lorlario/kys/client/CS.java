/*
 * Bound service whose incoming messages are handled by a MessageHandler built with this service;
 * onBind returns the binder of that one Messenger field.
 */
package com.lorlario.kys.client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public class CS extends Service {

    private Messenger messenger =new Messenger(new MessageHandler(this));

    public CS() {
    }

    @Override
    public IBinder onBind(Intent intent) {

        return messenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();


    }
}

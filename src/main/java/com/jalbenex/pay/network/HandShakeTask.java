/*
 * A Runnable that performs the handshake on a pool thread. It passes its parameters to the
 * manager's handshake method, and HandShakeTaskCallback turns the outcome into a string callback.
 */
package com.jalbenex.pay.network;

import android.content.Context;

import com.jalbenex.pay.network.callback.RequestStringCallBack;

import java.util.HashMap;
import java.util.Map;

class HandShakeTask implements Runnable {
    final HttpRequestManager manager;
    final Map params;
    final Context context;
    final RequestStringCallBack callBack;

    HandShakeTask(HttpRequestManager manager, Map parameter, Context context, RequestStringCallBack callBack) {
        this.manager = manager;
        this.params = parameter;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // A null parameter map becomes an empty HashMap, so handshake always receives a map.
        manager.handshake(params == null ? new HashMap() : params, new HandShakeTaskCallback(this));

    }
}

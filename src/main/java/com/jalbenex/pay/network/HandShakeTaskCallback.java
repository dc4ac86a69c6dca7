/*
 * Maps the three handshake outcomes onto the caller's RequestStringCallBack. The base methods run
 * first, then a fixed text is posted in place of the server's own text.
 */
package com.jalbenex.pay.network;

import com.jalbenex.pay.network.callback.IHandShakeCallBack;

class HandShakeTaskCallback extends IHandShakeCallBack {
    final HandShakeTask task;

    HandShakeTaskCallback(HandShakeTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        // The incoming error text is dropped; the caller always sees the same fixed message.
        new CallbackDispatcher<>(task.context, task.callBack).postFailure("shankhands failed");
    }

    @Override
    public void onIntercept(String data) {
        super.onIntercept(data);
        // An intercepted handshake reaches the caller as a failure whose text is "404".
        new CallbackDispatcher<>(task.context, task.callBack).postFailure("404");
    }

    @Override
    public void onSuccess(String data) {
        super.onSuccess(data);
        // On success the caller receives a fixed quoted string, not the server data.
        new CallbackDispatcher<>(task.context, task.callBack).postSuccess("\"握手成功\"");
    }
}

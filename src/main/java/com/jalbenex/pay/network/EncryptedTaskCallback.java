/*
 * Relays the outcome of an encrypted string request to the task's RequestStringCallBack through a
 * new CallbackDispatcher, passing the error or data text unchanged.
 */
package com.jalbenex.pay.network;

import com.jalbenex.pay.network.callback.IRequestCallBack;

class EncryptedTaskCallback implements IRequestCallBack {
    final RequestTask task;

    EncryptedTaskCallback(RequestTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(String error) {
        new CallbackDispatcher<>(task.context, task.callBack).postFailure(error);
    }

    @Override
    public void onSuccess(String data) {
        new CallbackDispatcher<>(task.context, task.callBack).postSuccess(data);
    }
}

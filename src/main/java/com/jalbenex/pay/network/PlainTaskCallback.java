/*
 * Relays the outcome of a plain string request to the task's RequestStringCallBack through a new
 * CallbackDispatcher, with both texts passed through untouched.
 */
package com.jalbenex.pay.network;

import com.jalbenex.pay.network.callback.IRequestCallBack;

class PlainTaskCallback implements IRequestCallBack {
    final RequestTask task;

    PlainTaskCallback(RequestTask task) {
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

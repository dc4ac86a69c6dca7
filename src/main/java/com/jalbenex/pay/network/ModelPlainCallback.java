/*
 * Sends the outcome of a plain model request to the task's RequestModelCallBack through
 * CallbackDispatcher, passing errors on unchanged.
 */
package com.jalbenex.pay.network;

import com.blankj.utilcode.util.GsonUtils;
import com.jalbenex.pay.network.callback.IRequestCallBack;

class ModelPlainCallback implements IRequestCallBack {
    final ModelRequestTask task;

    ModelPlainCallback(ModelRequestTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(String error) {
        new CallbackDispatcher<>(task.context, task.callBack).postFailure(error);
    }

    @Override
    public void onSuccess(String data) {
        // Like the encrypted variant, it posts k.c's result for the data and task.clazz instead of
        // the reply string.
        new CallbackDispatcher<>(task.context, task.callBack).postSuccess(GsonUtils.fromJson(data, task.clazz));
    }
}

/*
 * Sends the outcome of an encrypted model request to the task's RequestModelCallBack through
 * CallbackDispatcher. Error text passes through unchanged.
 */
package com.jalbenex.pay.network;

import com.blankj.utilcode.util.GsonUtils;
import com.jalbenex.pay.network.callback.IRequestCallBack;

class ModelEncryptedCallback implements IRequestCallBack {
    final ModelRequestTask task;

    ModelEncryptedCallback(ModelRequestTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(String error) {
        new CallbackDispatcher<>(task.context, task.callBack).postFailure(error);
    }

    @Override
    public void onSuccess(String data) {
        // It posts what k.c returns for the reply and task.clazz, not the raw text.
        new CallbackDispatcher<>(task.context, task.callBack).postSuccess(GsonUtils.fromJson(data, task.clazz));
    }
}

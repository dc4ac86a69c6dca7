/*
 * A Runnable for requests whose reply becomes an object of a caller-given class. Like RequestTask,
 * it picks encrypted or plain mode from the "aes" option and calls the manager's request. It also
 * keeps clazz so that the callbacks can build the result from the reply.
 */
package com.jalbenex.pay.network;

import android.content.Context;

import com.jalbenex.pay.network.callback.RequestModelCallBack;

import java.util.Map;

class ModelRequestTask implements Runnable {
    final HttpRequestManager manager;
    final Map options;
    final String url;
    final Map params;
    final Context context;
    final RequestModelCallBack callBack;
    final Class clazz;

    ModelRequestTask(HttpRequestManager manager, Map options, String url, Map params, Context context, RequestModelCallBack callBack, Class clazz) {
        this.manager = manager;
        this.options = options;
        this.url = url;
        this.params = params;
        this.context = context;
        this.callBack = callBack;
        this.clazz = clazz;
    }

    @Override
    public void run() {
        // The same rule as string requests: the key must be absent or hold a Boolean, and options
        // must not be null.
        if (options.get("aes") != null && (boolean) options.get("aes")) {
            manager.request(url, options, params, true, new ModelEncryptedCallback(this));
        } else {
            manager.request(url, options, params, false, new ModelPlainCallback(this));
        }
    }
}

/*
 * A Runnable that carries one string request onto a pool thread. It chooses encrypted or plain
 * mode from the options map, then hands its fields to the manager's request with a callback that
 * reads them back from this task.
 */
package com.jalbenex.pay.network;

import android.content.Context;

import com.jalbenex.pay.network.callback.RequestStringCallBack;

import java.util.Map;

class RequestTask implements Runnable {
    final HttpRequestManager manager;
    final Map options;
    final String url;
    final Map params;
    final Context context;
    final RequestStringCallBack callBack;

    RequestTask(HttpRequestManager manager, Map options, String url, Map params, Context context, RequestStringCallBack callBack) {
        this.manager = manager;
        this.options = options;
        this.url = url;
        this.params = params;
        this.context = context;
        this.callBack = callBack;
    }
    
    @Override
    public void run() {
        // A missing "aes" key means plain. A non-Boolean value fails the cast with
        // ClassCastException, and a null options map throws NullPointerException.
        if (this.options.get("aes") != null && (boolean) this.options.get("aes")) {
            this.manager.request(url, options, params, true, new EncryptedTaskCallback(this));
        } else {
            this.manager.request(url, options, params, false, new PlainTaskCallback(this));
        }
    }
}

/*
 * Moves request outcomes onto the main thread. Callers use postSuccess or postFailure, which wrap
 * the value in a Message, and a Handler on the context's main looper invokes the stored callback
 * there. The two constructors differ only in callback type; the string variant calls toString() on
 * success data. A failure message of exactly "404" skips onFailure: it calls onFinish and sends a
 * local "RETURN_DATA_INTERCEPTED" broadcast.
 */
package com.jalbenex.pay.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.network.callback.RequestStringCallBack;

public class CallbackDispatcher<T> {

    /**
     * Message codes are 0 for success, 1 for failure and 2 for an intercepted request, and every
     * code ends with onFinish.
     */
    private Handler handler;


    public CallbackDispatcher(final Context context, final RequestModelCallBack callback) {
        Looper mainLooper = context.getMainLooper();
        handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        callback.onSuccess(msg.obj);
                        callback.onFinish();
                        break;
                    case 1:
                        // msg.obj is never null here, because postFailure replaces a null message
                        // with an empty string.
                        callback.onFailure(msg.obj.toString());
                        callback.onFinish();
                        break;
                    case 2:
                        //拦截回调上来的404请求, 封装广播进行处理
                        callback.onFinish();
                        // LocalBroadcastManager delivers only within this process; a
                        // LocalBroadcastReceiver registered for this action would get it.
                        LocalBroadcastManager.getInstance(context).
                                sendBroadcast(new Intent("RETURN_DATA_INTERCEPTED"));
                        break;
                }
            }
        };
    }

    /**
     * Data must be non-null with the string-callback constructor, since its handler calls
     * toString() on it.
     */
    public void postSuccess(T data) {
        Message msg = Message.obtain();
        msg.obj = data;
        msg.what = 0;
        handler.sendMessage(msg);
    }


    public void postFailure(String message) {
        Message msg = Message.obtain();
        // Msg发送的对象不能为空
        msg.obj = message == null ? "" : message;
        // The test uses the original message: "404" gives code 2, while "timeout" or null gives
        // code 1.
        if ("404".equals(message)) {
            //请求被拦截我需要通过广播解决
            msg.what = 2;
        } else {
            msg.what = 1;
        }
        handler.sendMessage(msg);

    }


    public CallbackDispatcher(final Context context, final RequestStringCallBack callback) {
        Looper mainLooper = context.getMainLooper();
        handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        callback.onSuccess(msg.obj.toString());
                        callback.onFinish();
                        break;
                    case 1:
                        callback.onFailure(msg.obj.toString());
                        callback.onFinish();
                        break;
                    case 2:
                        //拦截回调上来的404请求, 封装广播进行处理
                        callback.onFinish();
                        LocalBroadcastManager.getInstance(context).
                                sendBroadcast(new Intent("RETURN_DATA_INTERCEPTED"));
                        break;
                }
            }
        };
    }

}

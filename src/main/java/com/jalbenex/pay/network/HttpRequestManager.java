/*
 * A lazily created single instance that starts string requests, model requests and handshakes on
 * one shared thread pool. Each entry point first calls onInit with the context. Where allowed, it
 * then fires the callback's onBefore so a loading dialog can appear. Last, it queues a
 * RequestTask, ModelRequestTask or HandShakeTask, which calls back into this manager's request or
 * handshake methods from a pool thread. Results come back through CallbackDispatcher.
 */
package com.jalbenex.pay.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalbenex.pay.network.callback.RequestModelCallBack;
import com.jalbenex.pay.network.callback.RequestStringCallBack;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpRequestManager extends BaseRequestManager implements RequestManager {
    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    private static HttpRequestManager instance = null;
    /**
     * Daemon threads named pool-0, pool-1 and so on, so pending requests do not keep the process
     * alive.
     */
    private static ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat("pool-%d").setDaemon(true).build();
    /**
     * With 5 threads busy, tasks 6 to 1029 wait in the queue, and the 1030th adds a sixth thread.
     * When 200 threads are busy and the queue holds 1024 tasks, AbortPolicy makes execute throw
     * RejectedExecutionException. Extra threads end as soon as they are idle, since the keep-alive
     * time is 0.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(5, 200, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(1024), threadFactory, new ThreadPoolExecutor.AbortPolicy());

    public static HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    private HttpRequestManager() {
    }

    /**
     * Shared by every call; holds the callback of the latest call that asked for loading off the
     * main thread.
     */
    private RequestStringCallBack stringCallBack = null;

    @Override
    public void doRequest(final Context context, final String url, final Map options, final Map parameter, final RequestStringCallBack stringCallBack, boolean isShowLoading) {
        onInit(context);
        // On the main thread onBefore runs at once. Otherwise, message 1 is posted to the main
        // looper so the dialog is shown on the UI thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            stringCallBack.onBefore(isShowLoading);
        } else {
            Thread.currentThread().getName();
            if (isShowLoading) {
                // Show the loading dialog on the main thread
                Handler loadHandler = new Handler(context.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            case 1:
                                stringCallBack.onBefore(true);
                                break;
                        }
                    }
                };
                this.stringCallBack = stringCallBack;
                Message msg = loadHandler.obtainMessage();
                msg.what = 1;
                loadHandler.sendMessage(msg);
            }
        }
        // Queued whether or not loading was requested; the callback always fires later, on another
        // thread's schedule.
        executor.execute(new RequestTask(this, options, url, parameter, context, stringCallBack));

    }


    @Override
    public void shakeHands(final Context context, final Map parameter, final RequestStringCallBack stringCallBack) {
        onInit(context);
        executor.execute(new HandShakeTask(this, parameter, context, stringCallBack));
    }

    @Override
    public <T> void doRequest(final Context context, final String url, final Map options, final Map parameter, final RequestModelCallBack callBack, final Class<T> clazz, boolean isShowLoading) {
        onInit(context);
        // Off the main thread onBefore is never called for model requests, so no loading dialog
        // appears for them.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            callBack.onBefore(isShowLoading);
        } else {
            Thread.currentThread().getName();
        }
        executor.execute(new ModelRequestTask(this, options, url, parameter, context, callBack, clazz));
    }
}

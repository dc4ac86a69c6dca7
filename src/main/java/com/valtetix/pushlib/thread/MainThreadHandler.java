/*
 * Gives out a Handler bound to the main Looper, created on the first call and reused afterwards,
 * for posting work to the UI thread.
 */
package com.valtetix.pushlib.thread;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
    private static Handler mainHandler;

    public static Handler getMainHandler(){
        if(mainHandler==null){
            synchronized (MainThreadHandler.class){
                mainHandler=new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}

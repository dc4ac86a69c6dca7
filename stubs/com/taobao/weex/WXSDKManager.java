// Stand-in for Weex (com.taobao.weex, not served): the process-wide registry of live page instances.
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final RenderManager renderManager = new RenderManager();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public RenderManager getWXRenderManager() {
        return renderManager;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }

    public static class RenderManager {
        private final List<WXSDKInstance> instances = new ArrayList<>();

        synchronized void add(WXSDKInstance instance) {
            instances.add(instance);
        }

        synchronized void remove(WXSDKInstance instance) {
            instances.remove(instance);
        }

        public synchronized List<WXSDKInstance> getAllInstances() {
            return new ArrayList<>(instances);
        }
    }
}

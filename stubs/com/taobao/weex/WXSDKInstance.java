// Stand-in for Weex (com.taobao.weex, not served): one page instance. renderByUrl fetches the page bundle and, when it
// loads, hands its host an empty root view (there is no renderer) and runs the bundle's script (PageScript), whose
// module calls reach the registered modules; a fetch failure or a script error is reported as onException.
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.weex.ui.component.NestedContainer;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class WXSDKInstance {
    public interface NestedInstanceInterceptor {
        void onCreateNestInstance(WXSDKInstance instance, NestedContainer container);
    }

    private static int nextId = 1;
    private final Context context;
    private final String instanceId;
    private IWXRenderListener renderListener;
    private NestedInstanceInterceptor nestedInterceptor;
    private boolean destroyed;
    private String bundleUrl;
    private String template;
    private final Map<String, Map<String, Object>> firedEvents = new HashMap<>();

    public WXSDKInstance(Context context) {
        this.context = context;
        this.instanceId = String.valueOf(nextId++);
        WXSDKManager.getInstance().getWXRenderManager().add(this);
    }

    public Context getContext() {
        return context;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    /** The page bundle's text once loaded, else null. */
    public String getTemplate() {
        return template;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
        this.nestedInterceptor = interceptor;
    }

    /**
     * pageName, options and jsonInitData are ignored here, unlike Weex, which passes options and
     * init data to the page.
     */
    public void renderByUrl(String pageName, final String url, Map<String, Object> options, String jsonInitData) {
        bundleUrl = url;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String text = null, error = null;
            try (InputStream in = url.startsWith("file:///android_asset/")
                    ? context.getAssets().open(url.substring("file:///android_asset/".length()))
                    : new URL(url).openStream()) {
                text = new String(readAll(in), "UTF-8");
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            final String loaded = text, msg = error;
            main.post(() -> onLoaded(loaded, msg));
        }).start();
    }

    private void onLoaded(String text, String msg) {
        if (destroyed || renderListener == null) {
            return;
        }
        if (text == null) {
            renderListener.onException(this, "-1002", msg);
            return;
        }
        template = text;
        View root = new FrameLayout(context);
        renderListener.onViewCreated(this, root);
        try {
            new PageScript(this).run(text, bundleUrl);
        } catch (RuntimeException e) {
            reportScriptError(e);
            return;
        }
        // The root view was just created and never laid out, so width and height are both 0,
        // unlike Weex, which reports the rendered size.
        renderListener.onRenderSuccess(this, root.getWidth(), root.getHeight());
    }

    void reportScriptError(RuntimeException e) {
        if (renderListener != null) {
            renderListener.onException(this, "-1", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Only records the params for getLastGlobalEvent; no script hears of it, unlike Weex, which
     * delivers the event to the page's globalEvent listeners.
     */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        firedEvents.put(eventName, params);
    }

    /** The parameters of the last global event of that name sent to the page. */
    public Map<String, Object> getLastGlobalEvent(String eventName) {
        return firedEvents.get(eventName);
    }

    public void onActivityDestroy() {
        destroyed = true;
        renderListener = null;
        WXSDKManager.getInstance().getWXRenderManager().remove(this);
    }

    public boolean isDestroy() {
        return destroyed;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

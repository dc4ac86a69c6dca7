// Stand-in for Weex's JS engine (com.taobao.weex, not served): runs a page bundle with Rhino, with no renderer. The
// page's weex.config.bundleUrl is where it was loaded from; its weex.requireModule(name) gets an object whose functions
// call the @JSMethod methods of the module registered under that name (WXSDKEngine); arguments and results cross as
// JSON, a JS function becomes a JSCallback that calls it back on the main thread.
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.json.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

final class PageScript {
    private final WXSDKInstance instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Scriptable scope;

    PageScript(WXSDKInstance instance) {
        this.instance = instance;
    }

    /** Runs the bundle; a script error is thrown as RuntimeException. */
    void run(String bundle, String url) {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
            Scriptable weex = cx.newObject(scope);
            ScriptableObject.putProperty(weex, "requireModule", new BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable s, Scriptable thisObj, Object[] args) {
                    return module(cx, args.length > 0 ? Context.toString(args[0]) : "");
                }
            });
            Scriptable config = cx.newObject(scope);
            ScriptableObject.putProperty(config, "bundleUrl", url);
            ScriptableObject.putProperty(weex, "config", config);
            ScriptableObject.putProperty(scope, "weex", weex);
            // The script runs at once on the calling thread (the main thread when reached from
            // onLoaded), whereas Weex runs page scripts on its own JS thread.
            cx.evaluateString(scope, bundle, url, 1, null);
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        return cx;
    }

    private Object module(Context cx, String name) {
        Class<? extends WXModule> type = WXSDKEngine.modules.get(name);
        if (type == null) {
            return Undefined.instance;
        }
        final WXModule module;
        try {
            // A new module object is made on every requireModule call, even for the same name in
            // one page, where Weex keeps one object per instance.
            module = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        module.mWXSDKInstance = instance;
        Scriptable object = cx.newObject(scope);
        for (final Method method : type.getMethods()) {
            if (method.isAnnotationPresent(JSMethod.class)) {
                ScriptableObject.putProperty(object, method.getName(), new BaseFunction() {
                    @Override
                    public Object call(Context cx, Scriptable s, Scriptable thisObj, Object[] args) {
                        return invoke(cx, module, method, args);
                    }
                });
            }
        }
        return object;
    }

    private Object invoke(Context cx, WXModule module, Method method, Object[] args) {
        Type[] types = method.getGenericParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length && i < args.length; i++) {
            if (args[i] instanceof Function) {
                values[i] = callback((Function) args[i]);
            } else if (args[i] != null && !(args[i] instanceof Undefined)) {
                values[i] = JSON.parseObject((String) NativeJSON.stringify(cx, scope, args[i], null, null), types[i]);
            }
        }
        try {
            return toJs(cx, method.invoke(module, values));
        } catch (InvocationTargetException e) {
            throw Context.throwAsScriptRuntimeEx(e.getCause());
        } catch (IllegalAccessException e) {
            throw Context.throwAsScriptRuntimeEx(e);
        }
    }

    private Object toJs(Context cx, Object value) {
        try {
            return value == null ? Undefined.instance : new JsonParser(cx, scope).parseValue(JSON.toJSONString(value));
        } catch (JsonParser.ParseException e) {
            throw Context.throwAsScriptRuntimeEx(e);
        }
    }

    private JSCallback callback(final Function function) {
        return new JSCallback() {
            @Override
            public void invoke(final Object data) {
                main.post(() -> {
                    if (instance.isDestroy()) {
                        return;
                    }
                    Context cx = enter();
                    try {
                        function.call(cx, scope, scope, new Object[]{toJs(cx, data)});
                    } catch (RuntimeException e) {
                        instance.reportScriptError(e);
                    } finally {
                        Context.exit();
                    }
                });
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                invoke(data);
            }
        };
    }
}

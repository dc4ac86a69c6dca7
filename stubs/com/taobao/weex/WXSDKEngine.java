// Stand-in for Weex (com.taobao.weex, not served): the engine's registry of native modules that page scripts ask for
// by name (weex.requireModule); each page instance makes its own object of the registered class.
package com.taobao.weex;

import com.taobao.weex.common.WXModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXSDKEngine {
    static final Map<String, Class<? extends WXModule>> modules = new ConcurrentHashMap<>();

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        modules.put(moduleName, moduleClass);
        return true;
    }
}

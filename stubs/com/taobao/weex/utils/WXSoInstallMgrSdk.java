// Stand-in for Weex (com.taobao.weex, not served): the native-library check. The stand-in needs no native library.
package com.taobao.weex.utils;

public class WXSoInstallMgrSdk {
    public static boolean isCPUSupport() {
        return true;
    }
}

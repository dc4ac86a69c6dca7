// Stand-in for Weex (com.taobao.weex, not served): the base of a native module that page JS calls.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}

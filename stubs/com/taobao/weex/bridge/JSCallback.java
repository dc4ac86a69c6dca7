// Stand-in for Weex (com.taobao.weex, not served): a callback into the page's JS.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}

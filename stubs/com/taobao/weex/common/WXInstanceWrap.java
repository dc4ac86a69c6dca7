// Stand-in for Weex (com.taobao.weex, not served): the built-in "instanceWrap" module page JS reports its errors to.
package com.taobao.weex.common;

public class WXInstanceWrap extends WXModule {
    public void error(String type, String code, String info) {
    }
}

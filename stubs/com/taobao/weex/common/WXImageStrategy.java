// Stand-in for Weex (com.taobao.weex, not served): how an image component asks for its image.
package com.taobao.weex.common;

public class WXImageStrategy {
    public boolean isClipping;
    public boolean isSharpen;
    public String placeHolder;
}

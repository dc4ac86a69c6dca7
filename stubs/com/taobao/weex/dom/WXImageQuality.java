// Stand-in for Weex (com.taobao.weex, not served): the image quality an image component asks for.
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL, LOW, NORMAL, HIGH, AUTO
}

// Stand-in for Weex (com.taobao.weex, not served): a component that hosts a nested page instance.
package com.taobao.weex.ui.component;

public interface NestedContainer {
}

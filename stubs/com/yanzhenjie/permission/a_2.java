// Stand-in for AndPermission (com.yanzhenjie.permission, not served; the app calls it by obfuscated names): the granted/denied action.
package com.yanzhenjie.permission;

public interface a_2<T> {
    void onAction(T data);
}

// Stand-in for AndPermission (com.yanzhenjie.permission, not served; the app calls it by obfuscated names): the rationale shown before asking again.
package com.yanzhenjie.permission;

import android.content.Context;

public interface e_2<T> {
    void a(Context context, T data, f_2 executor);
}

// Stand-in for AndPermission (com.yanzhenjie.permission, not served; the app calls it by obfuscated names): the executor a rationale continues or cancels.
package com.yanzhenjie.permission;

public interface f_2 {
    void execute();

    void cancel();
}

// Stand-in for the JPush SDK 3.x (cn.jpush.android.api), which no registry serves: keeps the device's push alias.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;

public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) callback.gotResult(0, alias, new HashSet<>());
    }
}

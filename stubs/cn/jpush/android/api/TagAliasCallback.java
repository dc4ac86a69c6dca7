// Stand-in for the JPush SDK 3.x (cn.jpush.android.api), which no registry serves: the alias/tag result callback.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

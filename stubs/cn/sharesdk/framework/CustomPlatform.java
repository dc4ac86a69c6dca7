// Stand-in for ShareSDK's CustomPlatform (MobTech ShareSDK, not served): an app-defined platform.
package cn.sharesdk.framework;

import android.content.Context;

public abstract class CustomPlatform extends Platform {
    protected final Context context;

    public CustomPlatform(Context context) {
        super(null);
        this.context = context;
    }

    @Override
    public abstract String getName();

    protected abstract boolean checkAuthorize(int action, Object extra);
}

package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class JsApiNamePermissionListener implements PermissionListener {
    public final DCBJsApi web;

    public final String name;

    public JsApiNamePermissionListener(DCBJsApi web, String name) {
        this.web = web;
        this.name = name;
    }

    @Override
    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    @Override
    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    @Override
    public final void onSucceed(int i, List list) {
        this.web.onNamePermissionGranted(this.name, i, list);
    }
}

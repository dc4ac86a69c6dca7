package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class JsApiNamePermissionListener implements PermissionListener {
    public final DCBJsApi jsApi;

    public final String name;

    public JsApiNamePermissionListener(DCBJsApi jsApi, String name) {
        this.jsApi = jsApi;
        this.name = name;
    }

    @Override
    public void onAnather(int requestCode, List permissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, permissions);
    }

    @Override
    public void onFailed(int requestCode, List deniedPermissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, deniedPermissions);
    }

    @Override
    public final void onSucceed(int requestCode, List grantPermissions) {
        this.jsApi.onNamePermissionGranted(this.name, requestCode, grantPermissions);
    }
}

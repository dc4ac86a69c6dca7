package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class JsApiPermissionListener implements PermissionListener {
    public final DCBJsApi api;

    public JsApiPermissionListener(DCBJsApi api) {
        this.api = api;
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
        this.api.onPermissionGranted(requestCode, grantPermissions);
    }
}

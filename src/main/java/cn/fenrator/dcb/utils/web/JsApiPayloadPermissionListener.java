package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class JsApiPayloadPermissionListener implements PermissionListener {
    public final DCBJsApi web;

    public final Object payload;

    public JsApiPayloadPermissionListener(DCBJsApi web, Object payload) {
        this.web = web;
        this.payload = payload;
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
        this.web.onPayloadPermissionGranted(this.payload, requestCode, grantPermissions);
    }
}

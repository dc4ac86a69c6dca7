package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class JsApiPayloadPermissionListener implements PermissionListener {
    public final DCBJsApi jsApi;

    public final Object payload;

    public JsApiPayloadPermissionListener(DCBJsApi jsApi, Object payload) {
        this.jsApi = jsApi;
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
        this.jsApi.onPayloadPermissionGranted(this.payload, requestCode, grantPermissions);
    }
}

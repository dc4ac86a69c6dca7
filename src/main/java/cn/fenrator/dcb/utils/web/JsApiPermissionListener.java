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
    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    @Override
    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    @Override
    public final void onSucceed(int i, List list) {
        this.api.onPermissionGranted(i, list);
    }
}

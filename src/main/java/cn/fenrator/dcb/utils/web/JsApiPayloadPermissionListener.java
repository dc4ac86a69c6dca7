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
    public void onAnather(int i, List list) {
        PermissionListenerDefaults.$default$onAnather(this, i, list);
    }

    @Override
    public void onFailed(int i, List list) {
        PermissionListenerDefaults.$default$onFailed(this, i, list);
    }

    @Override
    public final void onSucceed(int i, List list) {
        this.web.onPayloadPermissionGranted(this.payload, i, list);
    }
}

package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class FragmentValuePermissionListener implements PermissionListener {
    public final DCBJsFragmentApi jsFragmentApi;

    public final String value;

    public FragmentValuePermissionListener(DCBJsFragmentApi jsFragmentApi, String value) {
        this.jsFragmentApi = jsFragmentApi;
        this.value = value;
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
        this.jsFragmentApi.onValuePermissionGranted(this.value, requestCode, grantPermissions);
    }
}

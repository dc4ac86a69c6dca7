package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class FragmentWebPermissionListener implements PermissionListener {
    public final DCBJsFragmentApi jsFragmentApi;

    public final int type;

    public final String url;

    public final String fileName;

    public FragmentWebPermissionListener(DCBJsFragmentApi jsFragmentApi, int type, String url, String fileName) {
        this.jsFragmentApi = jsFragmentApi;
        this.type = type;
        this.url = url;
        this.fileName = fileName;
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
        this.jsFragmentApi.onWebPermissionGranted(this.type, this.url, this.fileName, requestCode, grantPermissions);
    }
}

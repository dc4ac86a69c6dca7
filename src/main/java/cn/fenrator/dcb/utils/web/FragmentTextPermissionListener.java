package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class FragmentTextPermissionListener implements PermissionListener {
    public final DCBJsFragmentApi jsFragmentApi;

    public final String text;

    public FragmentTextPermissionListener(DCBJsFragmentApi jsFragmentApi, String text) {
        this.jsFragmentApi = jsFragmentApi;
        this.text = text;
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
        this.jsFragmentApi.onTextPermissionGranted(this.text, requestCode, grantPermissions);
    }
}

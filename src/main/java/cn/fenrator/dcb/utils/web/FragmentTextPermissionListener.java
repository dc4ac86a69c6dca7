package cn.fenrator.dcb.utils.web;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class FragmentTextPermissionListener implements PermissionListener {
    public final DCBJsFragmentApi web;

    public final String text;

    public FragmentTextPermissionListener(DCBJsFragmentApi web, String text) {
        this.web = web;
        this.text = text;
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
        this.web.onTextPermissionGranted(this.text, i, list);
    }
}

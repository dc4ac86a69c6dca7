/*
 * Receives permission-request outcomes for TrafficNewAccountActivity. onSucceed forwards the
 * request code and the list of granted permissions to the activity's onCallPermissionGranted.
 * onFailed and onAnather delegate to the matching PermissionListenerDefaults helpers, which also
 * receive this listener.
 */
package cn.fenrator.dcb.activity.baseService;

import cn.fenrator.dcb.common.utils.PermissionListener;
import cn.fenrator.dcb.common.utils.PermissionListenerDefaults;

import java.util.List;

public final class TrafficPermissionListener implements PermissionListener{

    public final TrafficNewAccountActivity trafficAccountActivity;

    public TrafficPermissionListener(TrafficNewAccountActivity trafficAccountActivity) {
        this.trafficAccountActivity = trafficAccountActivity;
    }

    @Override
    public final void onSucceed(int requestCode, List grantPermissions) {
        // The requestCode passes through unchanged, so the activity can match this outcome to its
        // request.
        trafficAccountActivity.onCallPermissionGranted(requestCode, grantPermissions);
    }

    @Override
    public void onFailed(int requestCode, List deniedPermissions) {
        PermissionListenerDefaults.$default$onFailed(this, requestCode, deniedPermissions);
    }

    @Override
    public void onAnather(int requestCode, List anotherDeniedPermissions) {
        PermissionListenerDefaults.$default$onAnather(this, requestCode, anotherDeniedPermissions);
    }
}

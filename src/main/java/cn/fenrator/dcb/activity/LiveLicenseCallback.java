/*
 * Hands a successful LiveLicenseInfo response to MainActivity.onLiveLicenseLoaded and keeps only
 * the activity reference.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.vo.LiveLicenseInfo;

public final class LiveLicenseCallback implements ApiCallback<LiveLicenseInfo> {
    public final MainActivity activity;

    public LiveLicenseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LiveLicenseInfo data) {
        // The response is passed through unchanged.
        activity.onLiveLicenseLoaded(data);
    }
}

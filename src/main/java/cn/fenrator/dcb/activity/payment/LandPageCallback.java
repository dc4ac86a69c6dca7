/*
 * Forwards a successful landing-page response to showLandPageContent on the PayResultActivityV4 it
 * was built with.
 */
package cn.fenrator.dcb.activity.payment;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.entity.LandPageInfoEntity;

public final class LandPageCallback implements ApiCallback<LandPageInfoEntity> {
    public final PayResultActivityV4 activity;

    public LandPageCallback(PayResultActivityV4 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LandPageInfoEntity payConfigResp) {
        this.activity.showLandPageContent(payConfigResp);
    }
}

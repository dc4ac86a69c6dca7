/*
 * Routes a successful CouponInfoResp to MainActivity.onCouponInfoLoaded through the activity
 * reference given at construction.
 */
package cn.fenrator.dcb.activity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.vo.CouponInfoResp;

public final class CouponInfoCallback implements ApiCallback<CouponInfoResp> {
    public final MainActivity activity;

    public CouponInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CouponInfoResp data) {
        // No transformation is applied here.
        activity.onCouponInfoLoaded(data);
    }
}

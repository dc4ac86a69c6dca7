/*
 * Delivers a wallet profile response to onProfileLoaded together with the refreshWallet flag fixed
 * when the callback was made, so one handler serves both kinds of load.
 */
package cn.fenrator.dcb.activity.payment;

import cn.fenrator.dcb.common.model.ProfileWalletResp;
import cn.fenrator.dcb.common.utils.ApiCallback;

public final class WalletInfoCallback implements ApiCallback<ProfileWalletResp> {
    public final PaymentActivityNew activity;
    public final boolean refreshWallet;

    public WalletInfoCallback(PaymentActivityNew activity, boolean refreshWallet) {
        this.activity = activity;
        this.refreshWallet = refreshWallet;
    }

    @Override
    public void onSuccess(ProfileWalletResp response) {
        this.activity.onProfileLoaded(refreshWallet, response);
    }
}

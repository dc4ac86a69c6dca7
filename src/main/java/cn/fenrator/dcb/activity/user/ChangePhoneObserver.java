/*
 * Handles the change-phone reply for AccountPhoneCertificateActivity by driving its loading
 * dialog, code input and send buttons. On status 200 it starts a profile refresh, opens the
 * success page with the new number and closes the activity; any other status clears the entered
 * code. saveProfile copies wallet profile fields into a ProfileResp, stores it in ProfileCache and
 * refills TianFuPayHolder.
 */
package cn.fenrator.dcb.activity.user;

import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.model.ProfileWalletResp;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.common.vo.ChangePhoneResp;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.utils.TianFuPayHolder;

import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

class ChangePhoneObserver implements Observer<BaseResponse<ChangePhoneResp>> {
    final AccountPhoneCertificateActivity activity;

    ChangePhoneObserver(AccountPhoneCertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * 将钱包资料转换为用户资料并缓存
     */
    static void saveProfile(ProfileWalletResp resp) {
        // A null response leaves both caches as they are, so TianFuPay stays cleared by
        // submitChangePhone.
        if (resp == null) {
            return;
        }
        ProfileResp profile = new ProfileResp();
        profile.setPermanentProvinceCode(resp.getPermanentProvinceCode());
        profile.setPhone(resp.getPhone());
        profile.setAuthStatus(resp.getAuthStatus());
        profile.setPrivacy(resp.isPrivacy());
        profile.setAvatar(resp.getAvatar());
        profile.setAuthStatusDesc(resp.getAuthStatusDesc());
        profile.setDdbCount(resp.getDdbCount());
        profile.setUsername(resp.getUsername());
        profile.setAuthName(resp.getAuthName());
        profile.setLivingToken(resp.getLivingToken());
        ProfileCache.getInstance().setProfile(profile);
        TianFuPayHolder.getInstance().setTianFuPay(resp.getTianFuPay());
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Relies on submitChangePhone having created loadingDialog before subscribing.
        activity.loadingDialog.show();
        Logger.d("");
    }

    @Override
    public void onNext(BaseResponse<ChangePhoneResp> response) {
        ToastUtil.show(activity, response.getMsg());
        activity.loadingDialog.hide();
        if (response.getStatus() == 200) {
            Map<String, Object> successParams = new HashMap<>();
            successParams.put("newPhoneNo", activity.phone);
            // The profile fetch starts before finish(). saveProfile is static and does not touch
            // the closed activity.
            activity.post(ApiServiceFactory.createServiceOther(UserApi.class, "uiHostReq").profile(), resp -> saveProfile(resp));
            UrlUtils2.openUrlWithParams(activity,"dcb://accountPhoneSuccess", successParams);
            activity.finish();
        }else {
            // Failure keeps the page open and empties the input so the user can enter a new code.
            activity.codeInput.clearInput();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.loadingDialog.hide();
        e.printStackTrace();
        // Makes the send buttons usable again and shows a network message for any failure.
        activity.resetSendButton();
        ToastUtil.show(activity, "网络已断开，请检查网络");
    }

    @Override
    public void onComplete() {
        activity.loadingDialog.hide();
        // Hidden and then dismissed, so the dialog is released once the stream completes.
        activity.loadingDialog.dismiss();
        Logger.d("");
    }
}

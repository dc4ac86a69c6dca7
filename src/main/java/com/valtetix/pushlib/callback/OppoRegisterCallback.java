/*
 * Receives OPPO push SDK results and forwards them to a PushCallback. A successful registration
 * hands the register ID on as the device token, and a failed one is reported through onAliasSet
 * with the response code. Registration results are posted to the main thread via
 * MainThreadHandler, while unregistration calls onInit(null) on the calling thread. Status and
 * push-time callbacks are ignored.
 */
package com.valtetix.pushlib.callback;

import com.valtetix.pushlib.PushCallback;
import com.valtetix.pushlib.PushType;
import com.valtetix.pushlib.thread.MainThreadHandler;
import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * OPPO推送注册回调
 */
public class OppoRegisterCallback implements ICallBackResultService {
    private PushCallback pushManager;

    public OppoRegisterCallback(PushCallback pushManager) {
        this.pushManager = pushManager;
    }

    private void reportToken(String token) {
        pushManager.onRegistered(null, token, PushType.OPPO.getDeviceType());
    }

    private void logRequestError(int requestCode) {
        pushManager.onAliasSet("OPPO", "OPPO requestCode:" + requestCode);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {

    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {

    }

    /**
     * 注册结果
     *
     * @param responseCode 响应码
     * @param registerID   注册id
     */
    @Override
    public void onRegister(int responseCode, final String registerID) {
        // Only response code 0 counts as success; e.g. code 0 with ID "abc" reaches
        // onRegistered(null, "abc", OPPO device type).
        if (pushManager == null) {
            return;
        } else if (responseCode != 0) {
            //上报异常
            MainThreadHandler.getMainHandler().post(() -> logRequestError(responseCode));
        } else {
            //将token返回给APP
            MainThreadHandler.getMainHandler().post(() -> reportToken(registerID));
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        //解注册
        if (pushManager != null) {
            pushManager.onInit(null);
        }
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {

    }

}

/*
 * Uploads the device's push registration to the user service. uploadPushToken reads the push type
 * and token from DataMap, stops if either is an empty string, and builds a JSON body with the
 * bound phone number, device model, app version and device ID. It then posts the body through
 * UserApi from ApiServiceFactory. The request runs on one RxJava scheduler and its result is
 * delivered on another, so the method returns before the upload finishes.
 */
package cn.fenrator.dcb.api.commonlity;

import android.os.Build;

import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.thirdparty.db.DataMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PushTokeWebApi {

    public static void uploadPushToken() {
        String pushType = DataMap.get("push_type").getValue();
        String pushToken = DataMap.get("push_token").getValue();
        if ("".equals(pushType) || "".equals(pushToken)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Without a bound phone, userId is sent as an empty string.
            String mobilePhone = AuthManager.getInstance().hasBoundPhone() ? AuthManager.getInstance().getProfile().getPhone() : "";
            jsonObject.put("userId", mobilePhone);
            jsonObject.put("pushToken", pushToken);
            jsonObject.put("mobilePhoneModel", Build.MODEL);//手机型号
            jsonObject.put("versionName", AppUtils.getVersionName(AppUtils.getContext()));
            // versionCode is sent as a string, so 42 becomes "42", while pushType below is parsed
            // to a number.
            jsonObject.put("versionCode", String.valueOf(AppUtils.getVersionCode(AppUtils.getContext())));
            // A non-numeric pushType throws NumberFormatException, which the catch absorbs. The
            // body then lacks pushType and deviceId but is still uploaded.
            jsonObject.put("pushType", Integer.parseInt(pushType));
            jsonObject.put("deviceId", AppUtils.getDeviceId(AppUtils.getContext()));
        } catch (Exception e) {

            e.printStackTrace();
        }
        String tag = "------pushToken upload params" + jsonObject.toString();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ApiServiceFactory.createService(UserApi.class)
                .uploadPushToken(body).toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        String tag = "------pushToken 上传成功  onNext" + response.toString();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }


                });

    }
}

/*
 * Reports a failed network request in two ways: as an AppException analytics event when the error
 * message does not mention 500, and to the backend's abnormal-request endpoint unless the failing
 * request was that endpoint itself. The interceptor chain supplies the failing request URL, and
 * the throwable's message becomes the event reason.
 */
package cn.fenrator.dcb.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.api.MainApiV4;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.NetTypeUtils;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Interceptor;

import org.json.JSONObject;

public class ExceptionReporter {
    public static void reportException(Context context, Throwable t, Interceptor.Chain chain) {
        if (context == null) {
            return;
        }
        // The IP comes from the application context, not the context passed in; the passed context
        // is only checked for null above.
        String ip = NetTypeUtils.getLocalIp(AppUtils.getContext());
        String tip = "\u5f02\u5e38\uff1a" + t.getMessage() + "\u63a5\u53e3\u5730\u5740" + chain.request().url() + "ip\u5730\u5740" + ip;
        String url = chain.request().url().toString();
        // 非 500 错误上报到神策
        if (t.getMessage() == null || !t.getMessage().contains("500")) {
            // A null message also counts as non-500, so it is tracked with the text "null" in the
            // reason.
            Map<String, Object> event = new WeakHashMap<>();
            event.put("app_exception_reason", "url=" + url + " +error=" + t.getMessage());
            SensorsDataAPI.sharedInstance().track("AppException", new JSONObject(event));
        }

        // 上报接口自身的异常不再上报
        if (!url.contains("dcbTimeOutDetector/sendAbnormal")) {
            // Without the path check above, a failing report would trigger a report about itself,
            // again and again.
            HashMap<String, String> params = new HashMap<>();
            params.put("deviceIp", ip);
            params.put("requestPath", url);
            MainApiV4 apiService = ApiServiceFactory.createServiceOther(MainApiV4.class, "pageuploadError");
            // The request runs off the main thread and is observed on the main thread; every
            // observer callback below is empty, so the response and any error are discarded and
            // nothing is retried.
            apiService.sendAbnormal(JsonUtils.toJsonRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .subscribe(new Observer<BaseResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull BaseResponse<Object> objectBaseResponse) {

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
}

/*
 * Each method ignores all of its arguments and returns at once, so any event that
 * CallbackDispatcher routes here has no effect on the callback or the response.
 */
package cn.fenrator.dcb.common.utils;

import cn.fenrator.dcb.common.vo.BaseResponse;

/** The default bodies of ApiCallback's optional members: nothing beyond onSuccess is required. */
public final class ApiCallbackDefaults {
    private ApiCallbackDefaults() {
    }

    public static void $default$onSuccess(ApiCallback callback, BaseResponse response, Object raw) {
    }

    public static void $default$onFailure(ApiCallback callback, Object errorMess) {
    }

    public static void $default$onError(ApiCallback callback) {
    }

    public static void $default$onUpExce(ApiCallback callback, BaseResponse response) {
    }

    public static void $default$complete(ApiCallback callback) {
    }
}

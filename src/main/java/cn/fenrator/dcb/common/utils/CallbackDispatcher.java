/*
 * Exposes ApiCallbackDefaults' empty bodies under two sets of static names. The plain names call
 * ApiCallbackDefaults directly, and the default-prefixed names call the plain ones. Every path
 * ends in an empty body, so none of these calls changes the callback or the response.
 */
package cn.fenrator.dcb.common.utils;

import cn.fenrator.dcb.common.vo.BaseResponse;

/** ApiCallback's default bodies under the two names their callers use. */
public final class CallbackDispatcher {
    private CallbackDispatcher() {
    }

    public static void onSuccess(ApiCallback callback, BaseResponse response, Object raw) {
        ApiCallbackDefaults.$default$onSuccess(callback, response, raw);
    }

    public static void onFailure(ApiCallback callback, Object errorMess) {
        ApiCallbackDefaults.$default$onFailure(callback, errorMess);
    }

    public static void onError(ApiCallback callback) {
        ApiCallbackDefaults.$default$onError(callback);
    }

    public static void onUpExce(ApiCallback callback, BaseResponse response) {
        ApiCallbackDefaults.$default$onUpExce(callback, response);
    }

    public static void complete(ApiCallback callback) {
        ApiCallbackDefaults.$default$complete(callback);
    }

    /**
     * The default-prefixed methods go one hop through the plain names, so a change to a plain
     * method reaches both names at once.
     */
    public static void defaultOnSuccess(ApiCallback callback, BaseResponse response, Object raw) {
        onSuccess(callback, response, raw);
    }

    public static void defaultOnFailure(ApiCallback callback, Object errorMess) {
        onFailure(callback, errorMess);
    }

    public static void defaultOnError(ApiCallback callback) {
        onError(callback);
    }

    public static void defaultOnUpExce(ApiCallback callback, BaseResponse response) {
        onUpExce(callback, response);
    }

    public static void defaultComplete(ApiCallback callback) {
        complete(callback);
    }
}

/*
 * Callback with one required method. Each other method delegates to a static helper in
 * ApiCallbackDefaults and passes the callback itself, so implementers override only the cases they
 * need.
 */
package cn.fenrator.dcb.common.utils;

import cn.fenrator.dcb.common.vo.BaseResponse;

/** Result of a gateway call: onSuccess with the payload, the rest optional. */
public interface ApiCallback<T> {
    /**
     * This is the only abstract method, so the interface can be implemented by a lambda.
     */
    void onSuccess(T data);

    default void onSuccess(BaseResponse<T> response, Object raw) {
        ApiCallbackDefaults.$default$onSuccess(this, response, raw);
    }

    default void onFailure(Object errorMess) {
        ApiCallbackDefaults.$default$onFailure(this, errorMess);
    }

    default void onError() {
        ApiCallbackDefaults.$default$onError(this);
    }

    default void onUpExce(BaseResponse<T> response) {
        ApiCallbackDefaults.$default$onUpExce(this, response);
    }

    default void complete() {
        ApiCallbackDefaults.$default$complete(this);
    }
}

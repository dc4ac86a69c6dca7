/*
 * Generic Gson-mapped response envelope holding a success flag, the error_code field mapped to
 * errorCode, and a typed data payload.
 */
package cn.fenrator.dcb.common.token.http.api;

import com.google.gson.annotations.SerializedName;

public class ApiModel<T> {

    public boolean success;

    @SerializedName("error_code")
    public int errorCode;

    public T data;
}

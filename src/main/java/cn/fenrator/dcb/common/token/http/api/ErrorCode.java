/*
 * Holds the numeric codes 1000 and 1001 for a missing token and an invalid token.
 */
package cn.fenrator.dcb.common.token.http.api;

/**
 * 服务器错误码
 */
public class ErrorCode {
    public static final int TOKEN_NOT_EXIST = 1000;
    public static final int TOKEN_INVALID = 1001;
}

/*
 * Unchecked exception whose message is handed straight to RuntimeException.
 */
package cn.fenrator.dcb.common.exception;

public class AuthTokenExpiredException extends RuntimeException {
    public AuthTokenExpiredException(String detailMessage) {
        super(detailMessage);
    }
}

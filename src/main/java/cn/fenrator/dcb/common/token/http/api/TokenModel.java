/*
 * Single-field model holding a token string, shaped to be deserialized as ApiModel data.
 */
package cn.fenrator.dcb.common.token.http.api;

public class TokenModel {
    public String token;
}

/*
 * Carries the outcome of a token refresh: a new authorization string, an aesSecret string, and a
 * fresh flag that says whether the token was replaced. Strings are null and fresh is false until
 * set.
 */
package cn.fenrator.dcb.common.model;

public class RefreshTokenBean {

    /**
     * aesSecret :
     * authorization :
     * fresh : false
     */
    private String aesSecret;   //加密的AES密钥（暂不使用）
    private String authorization;//JWT签名令牌
    private boolean fresh;  //token是否被更新，true已更新，false:未更新

    public String getAesSecret() {
        return aesSecret;
    }

    public String getAuthorization() {
        return authorization;
    }

    /**
     * When false, the authorization value is described as not updated, so a caller can keep its
     * current token.
     */
    public boolean isFresh() {
        return fresh;
    }

    public void setAesSecret(String aesSecret) {
        this.aesSecret = aesSecret;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }
}

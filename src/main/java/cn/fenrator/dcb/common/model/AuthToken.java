/*
 * Bean of a sign-in's token pair, lifetime, creation time, phone, authorization and content. Every
 * string starts empty rather than null, so a fresh or partly filled token reads as blank text.
 */
package cn.fenrator.dcb.common.model;

/** The login token pair and what came with it; stored as JSON by AuthManager/AuthTokenManager. */
public class AuthToken {
    /**
     * Empty defaults let callers compare or join strings without null checks, unless a setter
     * stores null.
     */
    private String token = "";
    private String refreshToken = "";
    /**
     * duration and created start at zero; their units are not fixed by this class.
     */
    private long duration;
    private long created;
    private String phoneNum = "";
    private String authorization = "";
    private String content = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

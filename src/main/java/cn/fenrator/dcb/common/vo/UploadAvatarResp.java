/*
 * Holds an avatar-upload response as an authorization string, a ProfileBean and a TokenBean. There
 * is no constructor and no field initializer anywhere, so profile, token and every string start as
 * null and callers must check before dereferencing. Booleans and numbers start at false and 0.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.BaseResp;

public class UploadAvatarResp extends BaseResp {

    /**
     * Stored independently of TokenBean.token, and nothing here keeps the two strings in step.
     */
    private String authorization;
    private ProfileBean profile;
    private TokenBean token;

    public String getAuthorization() {
        return authorization;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public static class ProfileBean {
        /**
         * username : null
         * privacy : true
         * authStatus : 0
         * authStatusDesc : 未认证
         * ddbCount : 0.00
         */

        private String phone;
        /**
         * Typed Object, so getUsername() may return null or any type and needs an instanceof check
         * before being used as text.
         */
        private Object username;
        private String avatar;
        private boolean privacy;
        private String authStatus;
        private String authStatusDesc;
        /**
         * A string, so numeric use needs parsing. With its null default, new
         * BigDecimal(getDdbCount()) throws a NullPointerException rather than yielding zero.
         */
        private String ddbCount;

        public String getAuthStatus() {
            return authStatus;
        }

        public String getAuthStatusDesc() {
            return authStatusDesc;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDdbCount() {
            return ddbCount;
        }

        public String getPhone() {
            return phone;
        }

        public Object getUsername() {
            return username;
        }

        public boolean isPrivacy() {
            return privacy;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public void setAuthStatusDesc(String authStatusDesc) {
            this.authStatusDesc = authStatusDesc;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDdbCount(String ddbCount) {
            this.ddbCount = ddbCount;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPrivacy(boolean privacy) {
            this.privacy = privacy;
        }

        public void setUsername(Object username) {
            this.username = username;
        }
    }

    public static class TokenBean {
        /**
         * created : 1675566969352
         * duration : 7776000
         */

        private String token;
        private String refreshToken;
        /**
         * Kept as long because values such as the 13-digit sample above exceed Integer.MAX_VALUE
         * (2147483647); narrowing it to int would overflow.
         */
        private long created;
        /**
         * An int, which holds the sample 7776000 with room to spare. Nothing in the class combines
         * it with created or fixes its unit.
         */
        private int duration;

        public long getCreated() {
            return created;
        }

        public int getDuration() {
            return duration;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getToken() {
            return token;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

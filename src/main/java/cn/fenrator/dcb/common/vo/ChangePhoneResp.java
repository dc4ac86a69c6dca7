/*
 * Holds the profile, token and userLog that come back together for a phone change: a ProfileBean
 * with phone, avatar and auth status, a TokenBean with token strings and timing numbers, and a
 * userLog string. Unlike the other responses here it neither extends BaseResp nor sets defaults,
 * so each reference field is null until set.
 */
package cn.fenrator.dcb.common.vo;

public class ChangePhoneResp {
    private ProfileBean profile;
    private TokenBean token;
    private String userLog;

    public ProfileBean getProfile() {
        return profile;
    }

    public TokenBean getToken() {
        return token;
    }

    public String getUserLog() {
        return userLog;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public void setUserLog(String userLog) {
        this.userLog = userLog;
    }

    public static class ProfileBean {
        private String phone;
        private String avatar;
        private String authStatus;
        /**
         * A separate string; nothing here derives it from authStatus, so the two can disagree.
         */
        private String authStatusDesc;
        /**
         * Primitive, so it reads false when never set, while the String fields read null.
         */
        private boolean privacy;

        public String getAuthStatus() {
            return authStatus;
        }

        public String getAuthStatusDesc() {
            return authStatusDesc;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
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

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPrivacy(boolean privacy) {
            this.privacy = privacy;
        }
    }

    public static class TokenBean {
        private String token;
        private String refreshToken;
        /**
         * created is a long and duration an int, with no unit stated here; nothing in this class
         * combines them into an expiry, so that is left to the caller.
         */
        private long created;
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

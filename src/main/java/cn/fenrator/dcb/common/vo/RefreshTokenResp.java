/*
 * Carries the token refresh answer with read-only fields. Unlike most sibling answers here it has
 * no isSuccess, so callers compare getStatus themselves.
 */
package cn.fenrator.dcb.common.vo;

/** Answer of the token refresh: status, message and the new token pair. */
public class RefreshTokenResp {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String refreshToken;
        /**
         * duration and created are plain longs, and this class does not fix their units.
         */
        private long duration;
        private long created;

        public String getToken() {
            return token;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public long getDuration() {
            return duration;
        }

        public long getCreated() {
            return created;
        }
    }
}

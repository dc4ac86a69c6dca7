/*
 * Holds the registration reply as a status code, a message and one data object that can carry both
 * the token pair with its two long values and a list of field errors. Nothing here enforces that
 * only one of the two is present, so a reader decides by which parts are set. All fields are plain
 * values set and read back unchanged.
 */
package cn.fenrator.dcb.usercenter.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The registration answer: the new user's tokens, or the fields in error.
 */
public class RegisterResp extends BaseResp {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private String refreshToken;
        /**
         * Both longs default to 0 when unset; their units are not fixed by this class.
         */
        private long duration;
        private long created;
        /**
         * Null unless set; each entry pairs a field name with its message.
         */
        private List<ErrorBean> error;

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

        public List<ErrorBean> getError() {
            return error;
        }

        public void setError(List<ErrorBean> error) {
            this.error = error;
        }

        /**
         * One field-level error: the name of the field and the text about it.
         */
        public static class ErrorBean {
            private String field;
            private String message;

            public String getField() {
                return field;
            }

            public void setField(String field) {
                this.field = field;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}

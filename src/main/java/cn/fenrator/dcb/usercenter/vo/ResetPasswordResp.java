/*
 * Holds the reset reply as a status code, a message and a data object whose only content is a list
 * of field errors, each pairing a field name with its message.
 */
package cn.fenrator.dcb.usercenter.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The password reset answer, with the fields in error when it fails.
 */
public class ResetPasswordResp extends BaseResp {
    private int status;
    private String msg;
    /**
     * Null until set, so check it before reading the error list.
     */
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
        /**
         * Null unless set; an empty list and an absent one stay distinct.
         */
        private List<ErrorBean> error;

        public List<ErrorBean> getError() {
            return error;
        }

        public void setError(List<ErrorBean> error) {
            this.error = error;
        }

        /**
         * Same shape as the registration reply's error, but a separate type, so the two cannot be
         * swapped.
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

/*
 * Holds the profile reply as a status code, a message and a data object with the user name, phone
 * and avatar, all as strings set and read back unchanged.
 */
package cn.fenrator.dcb.usercenter.vo;

import cn.fenrator.dcb.common.model.BaseResp;

/**
 * The signed-in user's profile: name, phone and avatar.
 */
public class ProfileResp extends BaseResp {
    private int status;
    private String msg;
    /**
     * Null until set; each of its three strings is also null until set.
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
        private String username;
        /**
         * Kept as text, so formatting such as a leading plus or zeros is kept.
         */
        private String phone;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}

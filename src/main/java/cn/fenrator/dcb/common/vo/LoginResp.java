/*
 * Holds a login result as a status code, a message and a DataBean. DataBean groups the
 * authorization string, login code, content, an AES secret, an AuthToken, a ProfileResp, a
 * new-user flag and a user log string. All members are plain accessors, so what matters is which
 * values start non-null: data, token, profile and userLog have initialisers, while the other
 * strings start null.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.model.BaseResp;
import cn.fenrator.dcb.common.model.ProfileResp;

public class LoginResp extends BaseResp {
    /**
     * Starts as an empty DataBean so getData() is non-null unless setData(null) is called.
     */
    private DataBean data=new DataBean();
    private int status;
    private String msg="";



    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * These strings, and aesSecret and content below, have no initialiser and read as null
         * until set.
         */
        private String authorization;
        private String loginCode;

        public String getAesSecret() {
            return aesSecret;
        }

        public void setAesSecret(String aesSecret) {
            this.aesSecret = aesSecret;
        }

        private String aesSecret;
        private String content;

        public AuthToken getToken() {
            return token;
        }

        public void setToken(AuthToken token) {
            this.token = token;
        }

        private AuthToken token =new AuthToken();


        public ProfileResp getProfile() {
            return profile;
        }

        public void setProfile(ProfileResp profile) {
            this.profile = profile;
        }

        private ProfileResp profile =new ProfileResp();
        private boolean isNew;

        /**
         * Returns the primitive field boxed, so this is never null.
         */
        public Boolean getNew() {
            return isNew;
        }

        /**
         * Unboxes its argument, so passing null throws NullPointerException.
         */
        public void setNew(Boolean aNew) {
            isNew = aNew;
        }

        private String userLog="";

        public String getUserLog() {
            return userLog;
        }

        public void setUserLog(String userLog) {
            this.userLog = userLog;
        }

        public String getAuthorization() {
            return authorization;
        }

        public String getContent() {
            return content;
        }

        public String getLoginCode() {
            return loginCode;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLoginCode(String loginCode) {
            this.loginCode = loginCode;
        }
    }
}

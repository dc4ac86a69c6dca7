/*
 * Holds an authentication-info response whose single AuthInfoBean is created by the constructor,
 * so getAuthInfo() is non-null until setAuthInfo(null) is called. The bean's field initializers
 * make every text field an empty string, authed false and upStatus 0.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.BaseResp;

public class UserAuthInfoResp extends BaseResp {

    /**
     * authInfo : {"authed":false,"authCardNo":"","authName":"","authTypeDesc":"","authStatusDesc":""}
     */

    private AuthInfoBean authInfo;

    public UserAuthInfoResp() {
        authInfo = new AuthInfoBean();
    }

    public AuthInfoBean getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfoBean authInfo) {
        this.authInfo = authInfo;
    }

    public static class AuthInfoBean {
        /**
         * authed : false
         * authCardNo :
         * authName :
         * authTypeDesc :
         * authStatusDesc :
         * upStatus : 2
         * upStatusText : 已上链
         */

        private boolean authed;
        /**
         * upStatus and upStatusText are set separately and nothing here derives one from the
         * other. Changing the number without the text leaves them out of step.
         */
        private int upStatus;
        private String authCardNo = "";
        private String authName = "";
        private String authTypeDesc = "";
        private String authStatusDesc = "";
        private String upStatusText = "";

        /**
         * Empty body, because the field initializers already run for every construction; this
         * constructor adds no state.
         */
        public AuthInfoBean() {
        }

        public String getAuthCardNo() {
            return authCardNo;
        }

        public String getAuthName() {
            return authName;
        }

        public String getAuthStatusDesc() {
            return authStatusDesc;
        }

        public String getAuthTypeDesc() {
            return authTypeDesc;
        }

        public int getUpStatus() {
            return upStatus;
        }

        public String getUpStatusText() {
            return upStatusText;
        }

        /**
         * Reads false on a new bean, and a caller cannot tell that default from a reply that sent
         * false.
         */
        public boolean isAuthed() {
            return authed;
        }

        public void setAuthCardNo(String authCardNo) {
            this.authCardNo = authCardNo;
        }

        public void setAuthName(String authName) {
            this.authName = authName;
        }

        public void setAuthStatusDesc(String authStatusDesc) {
            this.authStatusDesc = authStatusDesc;
        }

        public void setAuthTypeDesc(String authTypeDesc) {
            this.authTypeDesc = authTypeDesc;
        }

        public void setAuthed(boolean authed) {
            this.authed = authed;
        }

        public void setUpStatus(int upStatus) {
            this.upStatus = upStatus;
        }

        public void setUpStatusText(String upStatusText) {
            this.upStatusText = upStatusText;
        }
    }
}

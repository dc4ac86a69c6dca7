/*
 * Describes one app id and app secret together with the methods that app may call. Each
 * MethodsBean entry carries an auth value, a method id and a display name. The values are only
 * held here; no lookup or permission check happens in this class.
 */
package cn.fenrator.dcb.model;

import java.util.List;

public class JsPermissionListBean {

    private String appId;
    private String appSecret;
    /**
     * Null until setMethods is called, and it is stored and returned as the same reference.
     */
    private List<MethodsBean> methods;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public List<MethodsBean> getMethods() {
        return methods;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setMethods(List<MethodsBean> methods) {
        this.methods = methods;
    }

    /**
     * All three entry fields are Strings, so an auth value must be compared as text, not as a
     * number.
     */
    public static class MethodsBean {
        /**
         * auth : 1
         * methodId : payment
         * name : 调用支付
         */

        private String auth;
        private String methodId;
        private String name;

        public String getAuth() {
            return auth;
        }

        public String getMethodId() {
            return methodId;
        }

        public String getName() {
            return name;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public void setMethodId(String methodId) {
            this.methodId = methodId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

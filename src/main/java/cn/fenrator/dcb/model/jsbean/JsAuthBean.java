/*
 * Holds an authorization result as a plain mutable bean: a flag saying whether access was granted,
 * plus nested data describing what to show when it was not. UnauthorizedShowBean carries a title,
 * content text, an action string and a list of ScopeDescriptionsBean entries, each joining a
 * display text to a value. No method checks or links the flag and the nested data, so callers
 * decide which of them to read.
 */
package cn.fenrator.dcb.model.jsbean;

import java.util.List;

public class JsAuthBean {

    private UnauthorizedShowBean unauthorizedShow;
    /**
     * Primitive, so it is false until setAuthorized runs, and an unset bean reads as not
     * authorized.
     */
    private boolean authorized;

    public UnauthorizedShowBean getUnauthorizedShow() {
        return unauthorizedShow;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public void setUnauthorizedShow(UnauthorizedShowBean unauthorizedShow) {
        this.unauthorizedShow = unauthorizedShow;
    }
    public static class UnauthorizedShowBean {

        private String action;
        private String content;
        /**
         * May be null or empty, and the getter returns the stored list itself, so changes made
         * through it alter this bean.
         */
        private List<ScopeDescriptionsBean> scopeDescriptions;
        private String title;

        public String getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public List<ScopeDescriptionsBean> getScopeDescriptions() {
            return scopeDescriptions;
        }

        public String getTitle() {
            return title;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setScopeDescriptions(List<ScopeDescriptionsBean> scopeDescriptions) {
            this.scopeDescriptions = scopeDescriptions;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class ScopeDescriptionsBean {

            private String scopeText;
            private String scopeValue;

            public String getScopeText() {
                return scopeText;
            }

            public String getScopeValue() {
                return scopeValue;
            }

            public void setScopeText(String scopeText) {
                this.scopeText = scopeText;
            }

            public void setScopeValue(String scopeValue) {
                this.scopeValue = scopeValue;
            }
        }
    }
}

/*
 * Carries the reply for a short-link lookup: a status and message, plus a data block wrapping one
 * short-link record with its target site, short code, alias, delete flag and id. Unlike
 * QueryBusinessResp it does not extend BaseResp. Every reference field starts non-null, and
 * accessors pass references straight through without checks.
 */
package cn.fenrator.dcb.common.vo3;

public class RealUrlResp {

    private int status;
    private String msg = "";
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * Created eagerly, so getData().getShortLink().getOriginalSite() returns an empty string
         * on a new response.
         */
        private ShortLinkBean shortLink = new ShortLinkBean();

        public ShortLinkBean getShortLink() {
            return shortLink;
        }

        public void setShortLink(ShortLinkBean shortLink) {
            this.shortLink = shortLink;
        }

        public static class ShortLinkBean {
            /**
             * Typed Object with a placeholder default, so callers must check its runtime type
             * before treating it as a number or string.
             */
            private Object id = new Object();
            private String originalSite = "";
            private String shortCharacters = "";
            private String alias = "";
            /**
             * Reads false until set.
             */
            private boolean delFlag;

            public String getAlias() {
                return alias;
            }

            public Object getId() {
                return id;
            }

            public String getOriginalSite() {
                return originalSite;
            }

            public String getShortCharacters() {
                return shortCharacters;
            }

            public boolean isDelFlag() {
                return delFlag;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setDelFlag(boolean delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setOriginalSite(String originalSite) {
                this.originalSite = originalSite;
            }

            public void setShortCharacters(String shortCharacters) {
                this.shortCharacters = shortCharacters;
            }
        }
    }
}

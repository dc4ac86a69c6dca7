/*
 * A three-level holder for one page of messages: the bean wraps a page result, which wraps a list
 * of items. Each level can be null when absent, so reaching the items means checking getPageResult
 * and then getList.
 */
package cn.fenrator.dcb.model;

import java.util.List;

/**
 * One page of a message account's messages.
 */
public class DynamicDetailBean {
    private PageResultBean pageResult;

    public PageResultBean getPageResult() {
        return pageResult;
    }

    public void setPageResult(PageResultBean pageResult) {
        this.pageResult = pageResult;
    }

    public static class PageResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Items expose only getters, so code using this class can read them but not change them.
         * layout is kept as a plain string.
         */
        public static class ListBean {
            private String layout;
            private String title;
            private String subTitle;
            private String coverPic;
            private String targetText;
            /**
             * createTime stays a string as given; any date handling must parse it first.
             */
            private String createTime;
            private String targetUrl;

            public String getLayout() {
                return layout;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public String getTargetText() {
                return targetText;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTargetUrl() {
                return targetUrl;
            }
        }
    }
}

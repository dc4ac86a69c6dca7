/*
 * A nested holder for a news-list answer: a status plus a data block with a list of news items,
 * each with id, title, org, date, icon and url as strings. Every member is a getter or a setter,
 * except toString, which serialises the object to JSON with fastjson.
 */
package cn.fenrator.dcb.news.vo;

import com.alibaba.fastjson.JSON;

import java.util.List;

/** Answer of GET news/list/{num}: the news of one column. */
public class NewsContentResp {
    /**
     * An int, so it reads 0 until set.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Serialises through the getters, so the output reflects the current state of the whole
        // tree, nested items included.
        return JSON.toJSONString(this);
    }

    public static class DataBean {
        private List<NewsBean> news;

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public static class NewsBean {
            private String id;
            private String title;
            private String org;
            /**
             * date stays a string as sent; sorting or showing it as a date means parsing it first.
             */
            private String date;
            private String icon;
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOrg() {
                return org;
            }

            public void setOrg(String org) {
                this.org = org;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

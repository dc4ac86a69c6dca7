/*
 * A nested holder for the news-column answer: a status plus a data block listing columns, each
 * with an id and a name. Members are getters and setters, plus a toString that renders the object
 * as JSON with fastjson.
 */
package cn.fenrator.dcb.news.vo;

import com.alibaba.fastjson.JSON;

import java.util.List;

/** Answer of GET news: the news columns (tabs). */
public class NewsResp {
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
        return JSON.toJSONString(this);
    }

    public static class DataBean {
        /**
         * Null until set, so check it before iterating.
         */
        private List<ColumnsBean> columns;

        public List<ColumnsBean> getColumns() {
            return columns;
        }

        public void setColumns(List<ColumnsBean> columns) {
            this.columns = columns;
        }

        public static class ColumnsBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

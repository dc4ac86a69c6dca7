/*
 * Holds the saved-news reply: a status code, a message and a list of entries, each with a numeric
 * id and its title, link, source organisation, date, column and icon as text. Unlike the replies
 * that wrap their data in an object, data here is the list itself.
 */
package cn.fenrator.dcb.usercenter.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The news the user has saved.
 */
public class MyFavouriteResp extends BaseResp {
    private int status;
    private String msg;
    /**
     * Null until set; callers need to tell a missing list from an empty one.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so an entry whose id was never set reads as 0.
         */
        private int id;
        private String title;
        private String url;
        private String organization;
        /**
         * Stored as given and never parsed, so its format is whatever was set.
         */
        private String date;
        private String column;
        private String icon;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getColumn() {
            return column;
        }

        public void setColumn(String column) {
            this.column = column;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}

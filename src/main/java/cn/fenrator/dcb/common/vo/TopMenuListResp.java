/*
 * Holds a top-menu response: an outer status, msg and success, plus a DataBean with per-platform
 * router strings, a QaInfoBean and a list of MenuItemsBean entries. The constructors chain, so a
 * freshly built instance has data, qaInfo and menuItems all present and every string empty.
 * Readers can walk the tree without null checks until a setter is handed null, because no setter
 * rejects or replaces it. Getters hand out the stored objects themselves, so edits made through
 * them change this response.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class TopMenuListResp extends BaseResp {

    /**
     * msg =
     * success : true
     * status : 200
     */

    private DataBean data;
    /**
     * Starts as an empty string rather than null, so getMsg() is safe on a new instance. success
     * and status below start at false and 0, which look the same as a reply that set them to those
     * values.
     */
    private String msg = "";
    private boolean success;
    private int status;

    /**
     * Creating the DataBean here gives a new response a full non-null tree, because DataBean's own
     * constructor in turn creates qaInfo and menuItems.
     */
    public TopMenuListResp() {
        data = new DataBean();
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Stores the reference as given. Passing null makes getData() return null and removes the
     * guarantee the constructor set up.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {
        /**
         * androidRouterMd5 : d40aad9b618de6200105eb8fe3b0abc9
         * iosRouterMd5 : 494966e7df04a400e242322165df4b4f
         * id : 18
         */

        private String androidRouter = "";
        private String androidRouterMd5 = "";
        private String id = "";
        private String iosRouter = "";
        private String iosRouterMd5 = "";
        private QaInfoBean qaInfo;
        private List<MenuItemsBean> menuItems;

        public DataBean() {
            qaInfo = new QaInfoBean();
            menuItems = new ArrayList<>();
        }

        public String getAndroidRouter() {
            return androidRouter;
        }

        public String getAndroidRouterMd5() {
            return androidRouterMd5;
        }

        public String getId() {
            return id;
        }

        public String getIosRouter() {
            return iosRouter;
        }

        public String getIosRouterMd5() {
            return iosRouterMd5;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this DataBean.
         */
        public List<MenuItemsBean> getMenuItems() {
            return menuItems;
        }

        public QaInfoBean getQaInfo() {
            return qaInfo;
        }

        public void setAndroidRouter(String androidRouter) {
            this.androidRouter = androidRouter;
        }

        public void setAndroidRouterMd5(String androidRouterMd5) {
            this.androidRouterMd5 = androidRouterMd5;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIosRouter(String iosRouter) {
            this.iosRouter = iosRouter;
        }

        public void setIosRouterMd5(String iosRouterMd5) {
            this.iosRouterMd5 = iosRouterMd5;
        }

        /**
         * Keeps the caller's list by reference and accepts null. Later changes the caller makes to
         * that list show through getMenuItems().
         */
        public void setMenuItems(List<MenuItemsBean> menuItems) {
            this.menuItems = menuItems;
        }

        public void setQaInfo(QaInfoBean qaInfo) {
            this.qaInfo = qaInfo;
        }

        /**
         * Has no constructor of its own. The field initializers give count 0, empty icon and url
         * strings, and a non-null title placeholder.
         */
        public static class QaInfoBean {
            /**
             * count : 0
             * title : null
             * url :
             */

            private int count;
            private String icon = "";
            /**
             * Typed Object and seeded with a bare new Object() rather than a string. On a new
             * instance getTitle() is not null but is not a String either, so check with instanceof
             * before casting.
             */
            private Object title = new Object();
            private String url = "";

            public int getCount() {
                return count;
            }

            public String getIcon() {
                return icon;
            }

            public Object getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Each entry pairs an Android and an iOS target string with an icon and a title. All four
         * default to empty strings, so no getter returns null unless a setter stored null.
         */
        public static class MenuItemsBean {
            /**
             * androidUrl : evCharge/pages/home/Index
             * iosUrl : evCharge/pages/home/Index
             * title : 首页
             */

            private String androidUrl = "";
            private String iosUrl = "";
            private String icon = "";
            private String title = "";

            public String getAndroidUrl() {
                return androidUrl;
            }

            public String getIcon() {
                return icon;
            }

            public String getIosUrl() {
                return iosUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setAndroidUrl(String androidUrl) {
                this.androidUrl = androidUrl;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIosUrl(String iosUrl) {
                this.iosUrl = iosUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

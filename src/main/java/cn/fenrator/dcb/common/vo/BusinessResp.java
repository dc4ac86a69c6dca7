/*
 * Mutable holder of the business configuration response: a status, a message and a data object.
 * The data object groups the service tree, icons, ad entries, extra entries, page strings, per-url
 * scripts and the support contact. Every type here is a plain getter-and-setter bean with no
 * logic, so any list or nested object is null unless set. Services nest through their nodes list,
 * forming a tree of any depth.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.BaseResp;

import java.util.List;

/** The business configuration: services and their nodes, icons, ads, help entries, pages and page scripts. */
public class BusinessResp extends BaseResp {
    /**
     * Status is a String, so a check against a given value needs equals, not ==.
     */
    private String status;
    private String msg;
    /**
     * Null when the response carries no data, so every path through getData must be guarded.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each getter returns the stored reference itself, so a list changed through it is changed in
     * this object too.
     */
    public static class DataBean {
        /**
         * Top-level service entries, each of which may carry its own children.
         */
        private List<ServicesBean> services;
        /**
         * Icon entries, each with a type, a name, an icon and a miniIcon.
         */
        private List<IconsBean> icons;
        /**
         * Ad entries pairing an image with a uri.
         */
        private List<AdBean> ad;
        /**
         * Entries with a name, an icon and a uri: a ServicesBean's shape without open status or
         * children.
         */
        private List<ExtraBean> extra;
        /**
         * A single object, not a list.
         */
        private PageBean page;
        /**
         * Nothing here stops two entries from naming the same originalUrl.
         */
        private List<DynamicScriptsBean> dynamicScripts;
        /**
         * A single support contact with a tel and a desc.
         */
        private SupportBean support;

        public SupportBean getSupport() {
            return support;
        }

        public void setSupport(SupportBean support) {
            this.support = support;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        public void setServices(List<ServicesBean> services) {
            this.services = services;
        }

        public List<IconsBean> getIcons() {
            return icons;
        }

        public void setIcons(List<IconsBean> icons) {
            this.icons = icons;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public void setAd(List<AdBean> ad) {
            this.ad = ad;
        }

        public List<ExtraBean> getExtra() {
            return extra;
        }

        public void setExtra(List<ExtraBean> extra) {
            this.extra = extra;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<DynamicScriptsBean> getDynamicScripts() {
            return dynamicScripts;
        }

        public void setDynamicScripts(List<DynamicScriptsBean> dynamicScripts) {
            this.dynamicScripts = dynamicScripts;
        }

        /**
         * One node of the service tree; name, icon and uri are plain strings with no format
         * enforced here.
         */
        public static class ServicesBean {
            private String name;
            private String icon;
            private String uri;
            /**
             * Null when it was never set, so isIsOpen needs a null check first.
             */
            private OpenStatusBean openStatus;
            /**
             * Children of the same type; a leaf may hold null or an empty list, so a walk over the
             * tree must handle both.
             */
            private List<ServicesBean> nodes;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUri() {
                return uri;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            public OpenStatusBean getOpenStatus() {
                return openStatus;
            }

            public void setOpenStatus(OpenStatusBean openStatus) {
                this.openStatus = openStatus;
            }

            public List<ServicesBean> getNodes() {
                return nodes;
            }

            public void setNodes(List<ServicesBean> nodes) {
                this.nodes = nodes;
            }
        }

        /**
         * A flag with an accompanying message.
         */
        public static class OpenStatusBean {
            /**
             * A primitive boolean defaults to false, so an omitted flag reads as false.
             */
            private boolean isOpen;
            private String msg;

            /**
             * A boolean field named isOpen gives the accessor pair isIsOpen and setIsOpen, which
             * JavaBeans rules map to a property named isOpen.
             */
            public boolean isIsOpen() {
                return isOpen;
            }

            public void setIsOpen(boolean isOpen) {
                this.isOpen = isOpen;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }

        /**
         * Four independent strings; any of them may be null.
         */
        public static class IconsBean {
            private String type;
            private String name;
            private String icon;
            /**
             * Kept apart from icon; setting one leaves the other unchanged.
             */
            private String miniIcon;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getMiniIcon() {
                return miniIcon;
            }

            public void setMiniIcon(String miniIcon) {
                this.miniIcon = miniIcon;
            }
        }

        /**
         * An image string and a uri, each of which may be null.
         */
        public static class AdBean {
            private String img;
            private String uri;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUri() {
                return uri;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }
        }

        /**
         * Same three fields as a service node, with no children to walk.
         */
        public static class ExtraBean {
            private String name;
            private String icon;
            private String uri;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUri() {
                return uri;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }
        }

        /**
         * Four page strings under fixed names; any of them may be null.
         */
        public static class PageBean {
            private String weatherDetail;
            private String dcbIntroduction;
            private String helpCenter;
            private String userAgreement;

            public String getWeatherDetail() {
                return weatherDetail;
            }

            public void setWeatherDetail(String weatherDetail) {
                this.weatherDetail = weatherDetail;
            }

            public String getDcbIntroduction() {
                return dcbIntroduction;
            }

            public void setDcbIntroduction(String dcbIntroduction) {
                this.dcbIntroduction = dcbIntroduction;
            }

            public String getHelpCenter() {
                return helpCenter;
            }

            public void setHelpCenter(String helpCenter) {
                this.helpCenter = helpCenter;
            }

            public String getUserAgreement() {
                return userAgreement;
            }

            public void setUserAgreement(String userAgreement) {
                this.userAgreement = userAgreement;
            }
        }

        /**
         * Both fields are plain strings; tel is not checked against any number format here.
         */
        public static class SupportBean {
            private String tel;
            private String desc;

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * Pairs an originalUrl with a script string; either may be null.
         */
        public static class DynamicScriptsBean {
            private String originalUrl;
            private String script;

            public String getOriginalUrl() {
                return originalUrl;
            }

            public void setOriginalUrl(String originalUrl) {
                this.originalUrl = originalUrl;
            }

            public String getScript() {
                return script;
            }

            public void setScript(String script) {
                this.script = script;
            }
        }
    }
}

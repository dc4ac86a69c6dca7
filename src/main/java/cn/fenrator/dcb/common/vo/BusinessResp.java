package cn.fenrator.dcb.common.vo;

import java.util.List;

/** The business configuration: services and their nodes, icons, ads, help entries, pages and page scripts. */
public class BusinessResp {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ServicesBean> services;
        private List<IconsBean> icons;
        private List<AdBean> ad;
        private List<ExtraBean> extra;
        private PageBean page;
        private List<DynamicScriptsBean> dynamicScripts;
        private SupportBean support;

        public SupportBean getSupport() {
            return support;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        public List<IconsBean> getIcons() {
            return icons;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public List<ExtraBean> getExtra() {
            return extra;
        }

        public PageBean getPage() {
            return page;
        }

        public List<DynamicScriptsBean> getDynamicScripts() {
            return dynamicScripts;
        }

        public static class ServicesBean {
            private String name;
            private String icon;
            private String uri;
            private OpenStatusBean openStatus;
            private List<ServicesBean> nodes;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getUri() {
                return uri;
            }

            public OpenStatusBean getOpenStatus() {
                return openStatus;
            }

            public List<ServicesBean> getNodes() {
                return nodes;
            }
        }

        public static class OpenStatusBean {
            private boolean isOpen;
            private String msg;

            public boolean isIsOpen() {
                return isOpen;
            }

            public void setIsOpen(boolean isOpen) {
                this.isOpen = isOpen;
            }

            public String getMsg() {
                return msg;
            }
        }

        public static class IconsBean {
            private String type;
            private String name;
            private String icon;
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
        }

        public static class AdBean {
            private String img;
            private String uri;

            public String getImg() {
                return img;
            }

            public String getUri() {
                return uri;
            }
        }

        public static class ExtraBean {
            private String name;
            private String icon;
            private String uri;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getUri() {
                return uri;
            }
        }

        public static class PageBean {
            private String weatherDetail;
            private String dcbIntroduction;
            private String helpCenter;
            private String userAgreement;

            public String getWeatherDetail() {
                return weatherDetail;
            }

            public String getDcbIntroduction() {
                return dcbIntroduction;
            }

            public String getHelpCenter() {
                return helpCenter;
            }

            public String getUserAgreement() {
                return userAgreement;
            }
        }

        public static class SupportBean {
            private String tel;
            private String desc;

            public String getTel() {
                return tel;
            }

            public String getDesc() {
                return desc;
            }
        }

        public static class DynamicScriptsBean {
            private String originalUrl;
            private String script;

            public String getOriginalUrl() {
                return originalUrl;
            }

            public String getScript() {
                return script;
            }
        }
    }
}

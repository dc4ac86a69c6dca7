/*
 * Holds the home banner answer: a status and message beside a data wrapper whose list carries each
 * banner's picture and target uri. Every member is a plain getter or setter with no checks, so
 * unset fields stay 0 or null.
 */
package cn.fenrator.dcb.unit.basicservice.model;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The home page banner ads: picture and target uri of each.
 */
public class BannerAdResp extends BaseResp {
    private int status;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; getBanners returns this same list, so edits made through it change the
         * bean.
         */
        private List<BannerAd> banners;

        public List<BannerAd> getBanners() {
            return banners;
        }

        public void setBanners(List<BannerAd> banners) {
            this.banners = banners;
        }

        /**
         * One banner; img and uri are kept exactly as given, with no parsing or checking.
         */
        public static class BannerAd {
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
    }
}

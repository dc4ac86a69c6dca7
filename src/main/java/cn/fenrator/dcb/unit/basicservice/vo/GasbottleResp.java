/*
 * Holds the gas bottle goods on offer: a status and message beside a data wrapper whose list has
 * one entry per kind of goods with its code, spec, icon and unit price. Besides those descriptive
 * fields each entry has a mutable int count, goodsnum, that starts at 0, and a menupos text. All
 * members are plain getters and setters.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The gas bottles on sale, with the count the user picked of each.
 */
public class GasbottleResp extends BaseResp {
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
         * Null until set; getGoodses returns this same list, so a count changed on an entry taken
         * from it stays on this response.
         */
        private List<GoodsesBean> goodses;

        public List<GoodsesBean> getGoodses() {
            return goodses;
        }

        public void setGoodses(List<GoodsesBean> goodses) {
            this.goodses = goodses;
        }

        public static class GoodsesBean {
            private String goodsCode;
            private String spec;
            private String icon;
            /**
             * Price is text, so a total from it and goodsnum needs parsing by the caller.
             */
            private String unitPrice;
            /**
             * Starts at 0; the setter accepts any int, negative values included.
             */
            private int goodsnum;
            /**
             * Kept as given text and never read by this class.
             */
            private String menupos;

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(int goodsnum) {
                this.goodsnum = goodsnum;
            }

            public String getMenupos() {
                return menupos;
            }

            public void setMenupos(String menupos) {
                this.menupos = menupos;
            }
        }
    }
}

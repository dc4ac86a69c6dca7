/*
 * Holds the values of one route request, filled through the nested Builder and copied into the
 * instance by the constructor. The request exposes only getters, so its fields stay as built;
 * fields never set stay null, or false for spellOut.
 */
package cn.fenrator.dcb.common.utils;

/**
 *@路由请求实体
 */
public class RouteRequest {
    private String url ;//地址
    private String amount;//路由需求参数
    private String unit;
    private boolean spellOut;
    private String title;//按钮上面的标题 仅允许渲染窗口标题使用
    public RouteRequest(Builder builder){
        url = builder.url; //地址
        amount = builder.amount;//路由需求参数
        unit = builder.unit;
        spellOut = builder.spellOut;
        title = builder.title;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getUrl() {
        return url;
    }

    public String getUnit() {
        return this.unit;
    }

    public boolean isSpellOut() {
        return this.spellOut;
    }

    public static class Builder{
        private String url;//路由地址和参数放在一起
        private String title;//标题按钮上面的内容 仅允许上面标题使用
        private String amount;//路由需求参数
        private String unit;
        private boolean spellOut;

        public RouteRequest build(){
            return new RouteRequest(this );
        }

        public Builder setSpellOut(boolean spellOut) {
            this.spellOut = spellOut;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAmount(String amount) {
            // The stored amount is whatever UrlParamUtils.extractVersion returns for the given
            // text, not the text itself, and getAmount later returns that converted value.
            this.amount = UrlParamUtils.extractVersion(amount);
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }
    }
}

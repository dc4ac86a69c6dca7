/*
 * Mirrors a three-level result: a list of WsBean, each with a list of CwBean, each holding one
 * string w. Every list starts null, so callers must null-check ws and cw before iterating.
 */
package cn.fenrator.dcb.common.vo;

import java.util.List;

/** A speech recognizer's result: words (ws), each with candidate texts (cw, w). */
public class RecognizerData {
    private List<WsBean> ws;

    public List<WsBean> getWs() { return ws; }
    public void setWs(List<WsBean> ws) { this.ws = ws; }

    public static class WsBean {
        private List<CwBean> cw;

        public List<CwBean> getCw() { return cw; }
        public void setCw(List<CwBean> cw) { this.cw = cw; }

        public static class CwBean {
            private String w;

            public String getW() { return w; }
            public void setW(String w) { this.w = w; }
        }
    }
}

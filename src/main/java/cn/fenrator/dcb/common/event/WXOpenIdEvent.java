/*
 * Mutable holder of a gateway response wrapping the WeChat open id info, null until setData is
 * called.
 */
package cn.fenrator.dcb.common.event;

/** The WeChat open id answer. */
public class WXOpenIdEvent {
    private cn.fenrator.dcb.common.vo.BaseResponse<cn.fenrator.dcb.common.model.WXOpenIdInfo> data;

    public cn.fenrator.dcb.common.vo.BaseResponse<cn.fenrator.dcb.common.model.WXOpenIdInfo> getData() {
        return data;
    }

    public void setData(cn.fenrator.dcb.common.vo.BaseResponse<cn.fenrator.dcb.common.model.WXOpenIdInfo> data) {
        this.data = data;
    }
}

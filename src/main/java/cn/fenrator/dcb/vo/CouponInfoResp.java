/*
 * Adds a tip message to the BaseResp fields; it starts as "", so the getter returns "" rather than
 * null until a setter changes it.
 */
package cn.fenrator.dcb.vo;

import cn.fenrator.dcb.common.model.BaseResp;

public class CouponInfoResp extends BaseResp {
    /**
     * 返回提示语
     */
    private String tipMsg = "";

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }
}

package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;

/**
 * The answer to adding, changing or deleting a delivery address.
 */
public class GasAddAddressResp extends BaseResp {
    private int status;
    private String msg;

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
}

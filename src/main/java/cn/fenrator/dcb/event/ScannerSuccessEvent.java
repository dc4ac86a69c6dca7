/*
 * Holds one ServiceUrlResp.DataBean result, which stays null until setResult is called; getResult
 * returns that same object.
 */
package cn.fenrator.dcb.event;

import cn.fenrator.dcb.common.vo3.ServiceUrlResp;

public class ScannerSuccessEvent {
    private ServiceUrlResp.DataBean result;

    public ServiceUrlResp.DataBean getResult() {
        return result;
    }

    public void setResult(ServiceUrlResp.DataBean result) {
        this.result = result;
    }
}

/*
 * Wraps a BaseResponse whose payload maps string keys to values of any type. The field is
 * package-visible and can also be reached through the getter and setter.
 */
package cn.fenrator.dcb.common.event;

import cn.fenrator.dcb.common.vo.BaseResponse;

import java.util.HashMap;

public class ActiveSuccessEvent {
    BaseResponse<HashMap<String, Object>> param;
    public ActiveSuccessEvent(BaseResponse<HashMap<String, Object>> param){
        this.param = param;
    }
    public BaseResponse<HashMap<String, Object>> getParam() {
        return param;
    }

    public void setParam(BaseResponse<HashMap<String, Object>> param) {
        this.param = param;
    }
}

package cn.fenrator.dcb.common.event;

import cn.fenrator.dcb.common.vo.BaseResponse;

/** The answer of a liveness check started for a web page ("DcbAlive"). */
public class DcbAliveEvent {
    private final BaseResponse<String> response;

    public DcbAliveEvent(BaseResponse<String> response) {
        this.response = response;
    }

    public BaseResponse<String> getResponse() {
        return response;
    }
}

package cn.fenrator.dcb.common.vo.dynamicvo;

/** A gateway answer: status, message and its data. */
public class StateResp {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return status == 200;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}

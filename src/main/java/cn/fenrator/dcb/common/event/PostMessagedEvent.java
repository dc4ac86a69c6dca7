/*
 * Bundles a model name with a data object of any type and an optional message, plus a BaseResp
 * slot that is filled only through setRes.
 */
package cn.fenrator.dcb.common.event;

import cn.fenrator.dcb.common.model.BaseResp;

public class PostMessagedEvent {
    /**
     * Neither constructor sets res, so it stays null until setRes is called.
     */
    BaseResp res;
    /**
     * The two-argument constructor leaves msg as this empty string rather than null.
     */
    String msg = "";
    String model;
    Object data;

    public PostMessagedEvent(String model,Object data) {
        this.model = model;
        this.data = data;
    }
    public PostMessagedEvent(String model,Object data, String msg) {
        this.model = model;
        this.data = data;
        this.msg   = msg;

    }
    public Object getData() {
        return data;
    }

    public String getModel() {
        return model;
    }

    public String getMsg() {
        return msg;
    }

    public BaseResp getRes() {
        return res;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRes(BaseResp res) {
        this.res = res;
    }

}

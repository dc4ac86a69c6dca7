/*
 * Groups the services returned for a chat reply as ChatResponseBean entries, together with a
 * ChatMoreBean that carries button text and a target URL.
 */
package cn.fenrator.dcb.model.chat;

import java.util.List;

public class ChatDetailBean {
    private ChatMoreBean more;
    private List<ChatResponseBean> serviceList;

    public ChatMoreBean getMore() {
        return more;
    }

    public List<ChatResponseBean> getServiceList() {
        return serviceList;
    }

    public void setMore(ChatMoreBean more) {
        this.more = more;
    }

    public void setServiceList(List<ChatResponseBean> serviceList) {
        this.serviceList = serviceList;
    }
}

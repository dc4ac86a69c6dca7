/*
 * Carries no data; only its type signals the event.
 */
package cn.fenrator.dcb.common.event;

//交易成功回调事件
public class TFPaySuccCallEvent {

    public TFPaySuccCallEvent(){
        //empty
    }

}

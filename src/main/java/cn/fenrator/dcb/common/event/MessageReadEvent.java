/*
 * Has no fields, so any two instances are interchangeable.
 */
package cn.fenrator.dcb.common.event;

public class MessageReadEvent {
    public MessageReadEvent(){

    };

}

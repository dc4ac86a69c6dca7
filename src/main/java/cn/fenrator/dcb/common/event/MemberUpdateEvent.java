/*
 * A marker type with no fields, so an instance holds no state.
 */
package cn.fenrator.dcb.common.event;

/**
 * @Description 资料已修改
 */
public class MemberUpdateEvent {
    public MemberUpdateEvent() {}
}

package cn.fenrator.dcb.model.common;

/**
 * The reward answer for a claimed member task.
 */
public class MemberTaskInfo {
}

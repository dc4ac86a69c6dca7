/*
 * Carries no fields, so subscribers can tell it apart only by its class.
 */
package cn.fenrator.dcb.common.event;

public class LoginSuccessEvent {
}

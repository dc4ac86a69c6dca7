/*
 * Has no fields or methods, so an instance signals only by its type.
 */
package cn.fenrator.dcb.event;

public class MainWebViewEvent {
}

package cn.fenrator.dcb.common.event;

/** A new or read dynamic message: badge counts are reloaded. */
public class DynamicEvent {
}

package cn.fenrator.dcb.common.event;

/** Carries no data; the type is the signal. */
public class UnionPayEvent {
}

package cn.fenrator.dcb.common.event;

/** A feedback reply arrived: feedback badges are reloaded. */
public class FeedbackEvent {
}

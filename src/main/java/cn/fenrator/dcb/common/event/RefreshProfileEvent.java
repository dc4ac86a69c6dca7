package cn.fenrator.dcb.common.event;

/** Posted when the cached profile has been updated; screens showing it reload it. */
public class RefreshProfileEvent {
}

package cn.fenrator.dcb.common.model;

/** The phone maker's system, which decides how the status bar is styled. */
public enum SystemType {
    SYSTEM_TYPE_MIUI, SYSTEM_TYPE_FLYMESET, SYSTEM_TYPE_OTHER
}

package cn.fenrator.dcb.common.utils;

/** The name some screens use for cn.fenrator.dcb.common.utils.log.LogUtil. */
public class LogUtil extends cn.fenrator.dcb.common.utils.log.LogUtil {
}

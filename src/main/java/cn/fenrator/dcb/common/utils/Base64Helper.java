package cn.fenrator.dcb.common.utils;

/** The name some screens use for cn.fenrator.dcb.common.utils.encrypt.Base64Helper. */
public class Base64Helper extends cn.fenrator.dcb.common.utils.encrypt.Base64Helper {
}

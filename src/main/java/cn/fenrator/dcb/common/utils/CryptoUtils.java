package cn.fenrator.dcb.common.utils;

/** The name some screens use for cn.fenrator.dcb.common.utils.encrypt.CryptoUtils. */
public class CryptoUtils extends cn.fenrator.dcb.common.utils.encrypt.CryptoUtils {
}

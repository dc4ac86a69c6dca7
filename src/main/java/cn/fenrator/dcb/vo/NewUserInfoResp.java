package cn.fenrator.dcb.vo;

/**
 * The new-user red packet campaign's answer.
 */
public class NewUserInfoResp {
}

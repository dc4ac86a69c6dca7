package cn.fenrator.dcb.common.vo;

/**
 * 修改小红点信息
 */
public class UpdateRedDot {
}

package cn.fenrator.dcb.common.event;

/**
 * 微信支付成功
 */
public class WeChatPaySuccessEvent {
}

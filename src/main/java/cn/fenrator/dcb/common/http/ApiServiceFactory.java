package cn.fenrator.dcb.common.http;

/**
 * Api服务穿件工厂
 */
public class ApiServiceFactory {
}

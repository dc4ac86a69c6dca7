package cn.fenrator.dcb.model;

/**
 * A top banner page of the v3 home layout; same fields as AllTopBean.
 */
public class AllTopBeanV3 extends AllTopBean {
}

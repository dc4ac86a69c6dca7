package cn.fenrator.dcb.model.common;

/**
 * One bubble message of the Duoduo helper: a service entry shown in turn with its title and remarks.
 */
public class BubbleMessageBean extends ServiceListBean {
}

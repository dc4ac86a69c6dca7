package cn.fenrator.dcb.common.vo;

/** An icon entry that opens a target; parsed inside ServiceBean's groups. */
public class SimpleTargetIconBean {
}

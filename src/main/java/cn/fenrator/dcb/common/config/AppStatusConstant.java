/*
 * Integer codes for the app's status: normal or force-killed.
 */
package cn.fenrator.dcb.common.config;

public class AppStatusConstant {

	public static final int STATUS_NORMAL = 2;

	public static final int STATUS_FORCE_KILLED = -1;

}

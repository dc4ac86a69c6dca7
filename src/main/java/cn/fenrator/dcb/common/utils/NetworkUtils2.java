package cn.fenrator.dcb.common.utils;

/** Same checks as NetworkUtils3, under the name the login screens use. */
public class NetworkUtils2 extends NetworkUtils3 {
}

/*
 * Holds mutable static settings for app updates: a cache key, an update flag, a starting version
 * number, a package tag, an enable switch and a URL.
 */
package cn.fenrator.dcb.common.update;

/**
 * 更新的相关配置
 */
public class UpdateConfig {

    //更新缓存key
    public static String updateKey = "appisupdate";
    //更新标识
    public static String updateFlag = "0";
    //初始化版本号
    public static int initialVersion = 1;
    //更新标识，用来标识apk包
    public static String apkTag = "APKSIEZ";

    //判断升级类型
    public static boolean isUpdateEnabled = true;
    public static String updateUrl = "";
}

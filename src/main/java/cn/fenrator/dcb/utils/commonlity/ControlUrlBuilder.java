/*
 * Builds a relative dcb40 link that carries the given url as control_name and its MD5 hash as
 * control_id.
 */
package cn.fenrator.dcb.utils.commonlity;

import com.tencent.smtt.utils.Md5Utils;

public class ControlUrlBuilder {

    public static String buildControlUrl(String url) {
        return "dcb40?control_name=" + url + "&control_id=" + Md5Utils.getMD5(url);
    }


}

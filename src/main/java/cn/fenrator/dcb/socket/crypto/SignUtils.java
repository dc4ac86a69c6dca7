package cn.fenrator.dcb.socket.crypto;

import com.alibaba.fastjson.JSONObject;

/**
 * Signs socket messages: the message's sorted parameters, digested with MD5.
 */
public class SignUtils {

    public static String buildSignContent(JSONObject object) {
        return cn.fenrator.dcb.crypto.SignUtils.sortedParams(object);
    }

    public static String sign(String content) {
        return cn.fenrator.dcb.crypto.SignUtils.md5(content);
    }
}

/*
 * Process-wide gateway settings kept in public static fields that other classes read and may write
 * directly. setTestEnvironment switches the uni gateway flag and URL together between staging and
 * production hosts. checkUniGatewayEnabled instead recomputes the flag from whatever URL is
 * currently set. getIdCardUrl looks up a per-code URL in a JSON map stored under WEEX_IDCARD_URLS
 * in DataMap.
 */
package cn.fenrator.dcb.common;

import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

public class GatewayConfig {

    //是否启用uni网关
    public static boolean uniGatewayEnabled = true;
    //是否启用代理
    public static boolean proxyEnabled = false;
    //是否启用growing
    public static boolean growingEnabled = true;
    //是否调试模式
    public static boolean debugEnabled = false;
    //uni网关
    public static String uniGatewayUrl = "https://uni-gw.paysvc.example";
    //growing
    public static String growingUrl = "https://growing.paysvc.example/sc/collect?sc-client-channel=01";

    public static String h5GatewayUrl = "https://h5gateway.paysvc.example/";
    public static String connectionUrl = "https://connection.paysvc.example/";

    public static void setTestEnvironment(Boolean testEnvironment) {
        // Unboxing a null Boolean here throws NullPointerException.
        if (testEnvironment) {
            uniGatewayEnabled = false;
            uniGatewayUrl = "https://uni-gateway.stagingsvc.example";
        } else {
            uniGatewayEnabled = true;
            uniGatewayUrl = "https://uni-gw.paysvc.example";
        }
    }

    public static boolean checkUniGatewayEnabled(){
        // The flag follows the production host's marker substring, so a URL written straight into
        // uniGatewayUrl changes the flag only after this call; the staging URL from
        // setTestEnvironment gives false.
        if (uniGatewayUrl.contains("paysvc")){
            uniGatewayEnabled = true;
        }else{
            uniGatewayEnabled = false;
        }
        return uniGatewayEnabled;
    }

    public static String getH5GatewayUrl() {
        return h5GatewayUrl;
    }

    public static String getUniGatewayUrl() {
        return uniGatewayUrl;
    }

    public static String getConnectionUrl() {
        return connectionUrl;
    }

    /**
     * Same value as getUniGatewayUrl.
     */
    public static String getBaseUrl(){
        return uniGatewayUrl;
    }

    public static String getIdCardUrl(String judgeCode){
        // Any exception from the lookup or the JSON parse yields an empty string, while a
        // judgeCode missing from a parsed map returns null instead.
        try {
            HashMap<String, String> urlMap = JSON.parseObject(DataMap.get("WEEX_IDCARD_URLS").getValue(), HashMap.class);
            return urlMap.get(judgeCode);
        } catch (Exception e) {
            return "";
        }
    }
}

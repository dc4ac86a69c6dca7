/*
 * Builds the pieces AccessTokenInterceptor needs: a signed header map, encrypted bodies and
 * decrypted base fields. All of them use the secret from getAesSecret, which is the key stored
 * after login when a phone is bound, and otherwise the cached id. On the logged-out paths,
 * getAesSecret also resets the token, phone and stored profile. buildRequestHeaders calls
 * buildHeaders, which reads location and device values from DataMap and signs the timestamp, app
 * id, nonce, request hash and secret, then adds Authorization. encodeHeaderValue makes each value
 * usable in a header.
 */
package cn.fenrator.dcb.utils.crypto;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.crypto.Base64Codec;
import cn.fenrator.dcb.common.crypto.Md5Util;
import cn.fenrator.dcb.common.crypto.SecurityUtil;
import cn.fenrator.dcb.common.model.AuthToken;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.encrypt.CryptoUtils;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class DataTranforms {

    public static String getAppId() {
        return CryptoUtils.appId;
    }

    /**
     * 获取AES的密钥，若已登录，则使用登陆成功后的值，否则使用本地默认值
     */
    public static String getAesSecret() {
        // A bound phone with a stored key returns that key. A bound phone without a key but with a
        // public encode key returns the cached id and changes nothing. Every other case clears the
        // token, phone and the "profile718" entry before returning the cached id. This reset
        // repeats on each call, and a single request makes several calls.
        if (AuthManager.getInstance().hasBoundPhone()) {
            if (TextUtils.isEmpty(AuthManager.getInstance().getAesKey())) {
                if (!TextUtils.isEmpty(AuthManager.getInstance().getPublicEncodeKey())) {
                    return CryptoUtils.getCachedId();
                } else {
                    AuthManager.getInstance().updateAuthToken(new AuthToken());
                    AuthManager.getInstance().setAesKey("");
                    DataMap.put("profile718", JSON.toJSONString(new ProfileResp()));
                    AuthManager.getInstance().getProfile().setPhone("");
                    return CryptoUtils.getCachedId();
                }
            } else {
                return AuthManager.getInstance().getAesKey();
            }
        } else {
            AuthManager.getInstance().getProfile().setPhone("");
            AuthManager.getInstance().updateAuthToken(new AuthToken());
            DataMap.put("profile718", JSON.toJSONString(new ProfileResp()));
            return CryptoUtils.getCachedId();
        }
    }

    /**
     * Some header names read other DataMap keys. service-district-code and locate-district-code
     * both use locate_district_code, while locate-city-code and locate-province-code use the
     * service_* codes.
     */
    private static HashMap<String, String> buildHeaders(String param, String method) {

        // 存储请求头所需的
        HashMap<String, String> hashMap = new HashMap<>();
        // 获取到个人信息
        ProfileResp profile = AuthManager.getInstance().getProfile();

        if (profile != null) {
            // 用户电话号码
            hashMap.put("phone-num", profile.getPhone());
        }
        // appid
        hashMap.put("app-id", getAppId());
        // 客户端id
        hashMap.put("client-id", "01");
        // 国家名称，经 encodeHeaderValue 编码
        hashMap.put("service-country-name", encodeHeaderValue(DataMap.get("service_country_name").getValue()));
        // 省名称
        hashMap.put("service-province-name", encodeHeaderValue(DataMap.get("service_province_name").getValue()));
        // 市名称
        hashMap.put("service-city-name", encodeHeaderValue(DataMap.get("service_city_name").getValue()));
        // 区名称
        hashMap.put("service-district-name", encodeHeaderValue(DataMap.get("service_district_name").getValue()));

        // 国家code
        hashMap.put("service-country-code", DataMap.get("service_country_code").getValue());
        // 省code
        hashMap.put("service-province-code", DataMap.get("service_province_code").getValue());
        // 市code
        hashMap.put("service-city-code", DataMap.get("service_city_code").getValue());
        // 定位的区code
        hashMap.put("service-district-code", DataMap.get("locate_district_code").getValue());

        // 定位的市code
        hashMap.put("locate-city-code", DataMap.get("service_city_code").getValue());
        //定位的区code
        hashMap.put("locate-district-code", DataMap.get("locate_district_code").getValue());
        //定位的省code
        hashMap.put("locate-province-code", DataMap.get("service_province_code").getValue());

        // 纬度
        hashMap.put("latitude", DataMap.get("latitude").getValue());
        // 经度
        hashMap.put("longitude", DataMap.get("longitude").getValue());
        // 设备id
        hashMap.put("device-id", DataMap.get("deviceId").getValue());
        // 应用版本号
        hashMap.put("version-code", String.valueOf(AppUtils.getVersionCode(AppUtils.getAppContext())));
        // User-Agent
        hashMap.put("User-Agent", "dcb-app-android-" + hashMap.get("version-code"));
        // 应用的发布渠道号
        hashMap.put("release-code", AppUtils.getReleaseCode(AppUtils.getAppContext()));
        // 运营商名称
        hashMap.put("carrier", getCarrierName(AppUtils.getAppContext()));
        // 手机操作系统版本号
        hashMap.put("os-version", "android " + android.os.Build.VERSION.RELEASE);
        // 设备名称/手机型号
        hashMap.put("device-name", android.os.Build.MODEL);
        // 时间戳
        hashMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // 随机数
        hashMap.put("X-Ca-Nonce", CryptoUtils.generateRandomId());
        if (!TextUtils.isEmpty(AuthManager.getInstance().getRsaPrivateKey())) {
            // encryptSafely takes the plaintext first and the key second, as in encryptBody. So
            // the stored private key is encrypted here under the current secret.
            hashMap.put("dcbBefore", CryptoUtils.encryptSafely(AuthManager.getInstance().getRsaPrivateKey(), getAesSecret()));
        }
        // 存储签名的一些信息
        Map<String, String> signMap = Maps.newHashMapWithExpectedSize(5);
        // 放进去时间戳
        signMap.put("timestamp", hashMap.get("timestamp"));
        // 放进去appid
        signMap.put("appId", hashMap.get("app-id"));

        // 判断是否是 get
        if (!method.equals("GET")) {
            // 非 GET 请求加入请求体哈希
            signMap.put("requestHash", Md5Util.md5(param));
        }


        // 把 随机数放到 签名map中
        signMap.put("nonce", hashMap.get("X-Ca-Nonce"));
        // 把aes密钥放到签名map中
        signMap.put("aesSecret", getAesSecret());

        //  开始构建签名字符串
        String signString = SecurityUtil.buildSignString(signMap);
        // 打印日志，隐去其中的 AES 密钥
        String aesSecret = signMap.get("aesSecret");
        LogUtil.logWithTag("dcbSign", "加签原数据=====" + (TextUtils.isEmpty(aesSecret) ? signString : signString.replace(aesSecret, "******")));

        // 开始签名
        String signPwd = "";
        try {
            // If hashing fails, sign stays empty and the header is still sent.
            signPwd = Md5Util.md5(signString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 存入 key
        hashMap.put("appKey", CryptoUtils.appKey);

        // 存入 sign
        hashMap.put("sign", signPwd);
        // 日志输出
        LogUtil.logInChunks("requestSign", signPwd);
        return hashMap;
    }

    /**
     * Returns an empty string for a null object or a missing base field. Otherwise it decrypts
     * base with the current secret.
     */
    public static String decryptBody(JSONObject jsonObject) {
        String origin = "";

        if (jsonObject == null) {
            return origin;
        }

        if (jsonObject.getString("base") != null) {
            origin = CryptoUtils.decryptSafely(jsonObject.getString("base"), getAesSecret());
        }

        return origin;
    }

    /**
     * 指定加密秘钥
     *
     * @param params        明文内容
     * @param publicEncrypt 加密密钥
     * @return 包含 base 与 init 的对象，密钥为空时为空对象
     */
    public static JSONObject encryptBodyWithKey(String params, String publicEncrypt) {
        // Unlike encryptBody, the caller supplies the public key and params are not defaulted.
        // Both fields are put only after both are computed, so any exception leaves an empty
        // object.
        JSONObject object = new JSONObject();
        if (TextUtils.isEmpty(publicEncrypt)) {
            return object;

        }
        String sb = getAesSecret();

        try {
            LogUtils2.logVerbose("params");
            String base = CryptoUtils.encryptSafely(params, sb);
            String init = Base64Codec.encode(SecurityUtil.encryptByPublicKey(sb.getBytes(), publicEncrypt));
            //参数加密串：base，参数加密AES秘钥：init
            object.put("base", base);
            object.put("init", init);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * An empty body becomes "{}", matching the text that buildRequestHeaders hashed. The result is
     * {"base":…,"init":…}, or "{}" if encryption throws, and that text is sent as the body.
     */
    static String encryptBody(String body) {
        String sb = getAesSecret();
        LogUtil.logWithTag("AesKey", "====" + (TextUtils.isEmpty(sb) ? "" : "******"));

        String params = body;
        if (TextUtils.isEmpty(body)) {
            params = "{}";
        }
        JSONObject object = new JSONObject();
        try {
            LogUtils2.logVerbose("params");
            String base = CryptoUtils.encryptSafely(params, sb);
            // init holds the secret's platform-default bytes passed through encryptByPublicKey
            // with CryptoUtils.publicKey, then Base64-encoded.
            String init = Base64Codec.encode(SecurityUtil.encryptByPublicKey(sb.getBytes(), getInitKey()));
            //参数加密串：base，参数加密AES秘钥：init
            object.put("base", base);
            object.put("init", init);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toJSONString();
    }

    private static String getInitKey() {
        return CryptoUtils.publicKey;
    }

    /**
     * A missing base returns null, which makes logResponse keep the original reply. Parse failures
     * throw to logResponse, which also keeps the original reply.
     */
    static String decryptResponse(String body) throws Exception {
        JSONObject jsonObject = JSON.parseObject(body);
        String init = jsonObject.getString("init");
        String base = jsonObject.getString("base");
        if (base == null) {
            return null;
        }
        String sb = getAesSecret();
        return CryptoUtils.decryptSafely(base, sb);
    }

    /**
     * 构造请求头
     *
     * @param requestBody 请求体
     * @param method      请求方式
     * @return 请求头键值对
     */
    static HashMap<String, String> buildRequestHeaders(Request request, String requestBody, String method) {
        // 存储请求头所需的
        HashMap<String, String> hashMap = new HashMap<>();
        // Normalising the body here is what makes an empty body sign as "{}".
        if (TextUtils.isEmpty(requestBody)) {
            requestBody = "{}";
        }
        HashMap<String, String> headers = buildHeaders(requestBody, method);

        String Authorization = AuthManager.getInstance().getAuthToken().getAuthorization();
        // 请求头加上 Authorization 字段
        headers.put("Authorization", Authorization);

        try {
            // Only the logged copy masks Authorization; the returned map keeps the real value.
            HashMap<String, String> loggedHeaders = new HashMap<>(headers);
            loggedHeaders.put("Authorization", "******");
            LogUtil.logInChunks("HxsHeader", JSON.toJSONString(loggedHeaders));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 返回
        return headers;
    }


    /**
     * Same sign map as buildHeaders, but the caller supplies every value, and requestHash is
     * included even for GET. Returns "" if hashing fails.
     */
    public static String buildSignature(String appId, String requestHash, String nonce, String timestamp) {
        // 存储签名的一些信息
        Map<String, String> signMap = Maps.newHashMapWithExpectedSize(5);
        // 放进去时间戳
        signMap.put("timestamp", timestamp);
        // 放进去appid
        signMap.put("appId", appId);
        signMap.put("requestHash", requestHash);
        // 把 随机数放到 签名map中
        signMap.put("nonce", nonce);
        // 把aes密钥放到签名map中
        signMap.put("aesSecret", getAesSecret());

        //  开始构建签名字符串
        String signString = SecurityUtil.buildSignString(signMap);
        // 开始签名
        String signPwd = "";
        try {
            signPwd = Md5Util.md5(signString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 返回
        return signPwd;
    }

    private static String getCarrierName(Context context) {
        // The SIM operator code is matched against three fixed lists. Each name is non-ASCII, so
        // it comes back URL-encoded. An unknown code, a missing service or no SIM yields "".
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager != null) {
            String iNumeric = telManager.getSimOperator();

            if ("46001".equals(iNumeric) || "46006".equals(iNumeric)
                    || "46009".equals(iNumeric)) {
                return encodeHeaderValue("联通");
            } else if ("46000".equals(iNumeric) || "46002".equals(iNumeric)
                    || "46004".equals(iNumeric) || "46007".equals(iNumeric)) {
                return encodeHeaderValue("移动");
            } else if ("46003".equals(iNumeric) || "46005".equals(iNumeric) || "46011".equals(iNumeric)) {
                return encodeHeaderValue("电信");
            }
        }
        return "";
    }

    /**
     * Newlines are dropped first. If any remaining char is ≤ 0x1F or ≥ 0x7F, the whole string is
     * URL-encoded as UTF-8; for example "a\tb" becomes "a%09b", and spaces in such a string become
     * "+". Pure printable ASCII is returned unchanged. null gives the text "null", and an encoding
     * failure gives "".
     */
    public static String encodeHeaderValue(String value) {
        try {
            if (value == null) {
                return "null";
            }
            String sValue = value.replace("\n", "");
            int length = sValue.length();
            for (int i = 0; i < length; i++) {
                char c = sValue.charAt(i);
                if (c <= '\u001f' || c >= '\u007f') {
                    return URLEncoder.encode(sValue, "UTF-8");
                }
            }

            return sValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

/*
 * Places a phone-charge order, opens the returned payment page in WebActivity, and runs one-off
 * order status queries. One eagerly created instance keeps the activity passed to init, and init
 * also points ServerClient at that activity and a persistent cookie store, so init must run before
 * createOrder. createOrder validates the phone and key, encrypts the phone with the merchant key,
 * signs the parameters and posts the order. On success it stores a static PayCallback on
 * WebActivity before starting it, so the page's outcome reaches the caller's ResultCallback.
 */
package com.welmelia.dcpaysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welmelia.dcpaysdk.model.ResultCallback;
import com.welmelia.dcpaysdk.ui.WebActivity;
import com.loopj.android.http.PersistentCookieStore;

import app.net.http.NetUtils;
import app.net.http.ServerClient;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GlassSDK {
    public Activity ctx;

    private static GlassSDK singletonHungary = new GlassSDK();

    public static GlassSDK getInstance() {
        return singletonHungary;
    }

    public void init(Activity context) {
        ctx = context;
        ServerClient.context = context;
        ServerClient.httpClient.setCookieStore(new PersistentCookieStore(context));
    }


    /**
     * Validation failures are reported synchronously and return before any request is sent.
     * parameters is changed in place: clientIp and the encrypted phone are added and key is
     * removed, so the caller's map no longer holds its key afterwards.
     */
    public void createOrder(SortedMap<Object, Object> parameters, final ResultCallback callback, Map<String ,String> colorMap) {
        if (parameters.get("key") == null || "".equals(parameters.get("key"))) {
            callback.onResult(false, "key为空，请检查提交参数", null);
            return;
        }
        if (parameters.get("phone") == null || "".equals(parameters.get("phone"))) {
            callback.onResult(false, "电话号码为空", null);
            return;
        }

        final HashMap<String,Object> map = new HashMap<>();
        map.put("merchantOrder", parameters.get("merchantOrder"));
        map.put("merchantNumber", parameters.get("merchantNumber"));
        String encryData = null;
        try {
            String phone = (String) parameters.get("phone");
            String key = (String) parameters.get("key");
            if(key==null){
                System.out.print("Key为空null");
            }else if(key.length()!=16){
                System.out.print("Key长度不是16位");
                callback.onResult(false, "Key长度不是16位", null);
                return;
            }else{
                // With a 16-byte key this is AES-128. PKCS5 padding rounds up to whole 16-byte
                // blocks, so an 11-digit phone becomes one block, which is 24 Base64 characters.
                byte[] raw = key.getBytes("utf-8");
                SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                byte[] encrypted = cipher.doFinal(phone.getBytes("utf-8"));

                encryData = Base64.encodeToString(encrypted, Base64.DEFAULT);//此处使用BASE64做转码。

            }
        } catch (Exception e) {
            callback.onResult(false, "加密key错误", null);
            return;
        }
        map.put("phone", encryData);
        map.put("clientIp", NetUtils.getLocalIpAddress());
        map.put("tradeAmt", parameters.get("tradeAmt"));
        map.put("tradeType", parameters.get("tradeType"));
        map.put("notifyUrl", parameters.get("notifyUrl"));
        parameters.put("clientIp", NetUtils.getLocalIpAddress());
        // The key is read before it is removed. It must stay out of the signed entries, yet it
        // still serves as the signing key and goes to WebActivity for its own queries.
        final String payKey = (String) parameters.get("key");
        parameters.put("phone", encryData);
        parameters.remove("key");
        String sign = NetUtils.sign(parameters, payKey);
        map.put("sign", sign);


        // A failed request is passed straight to the caller, with data turned into a string, so a
        // null becomes the text "null".
        ServerClient.postJson("index.php/charge/chargePhone/placeOrder", map, new ResultCallback() {
            @Override
            public void onResult(Boolean success, String msg, String data) {
                String resultLog = success + ":data:" + data;
                if (success) {
                    JSONObject orderInfo = null;
                    String payUrl = null;
                    try {
                        // A body that is not JSON leaves orderInfo null and ends in the same
                        // failure as a missing payurl.
                        orderInfo = JSON.parseObject(data);
                    } catch (Exception e) {
                    }
                    if (orderInfo != null) {
                        payUrl = orderInfo.getString("payurl");
                    }
                    if (payUrl == null) {
                        callback.onResult(false, msg, "获取支付地址失败");
                        return;
                    }

                    Intent intent = new Intent(ctx, WebActivity.class);
                    WebActivity.PayCallback payCallback = new WebActivity.PayCallback() {
                        @Override
                        public void onResult(Boolean success, String msg, String data) {
                            String payLog = "支付回调：" + success + "--" + msg + "--" + data+"--"+Thread.currentThread().getName();
                            callback.onResult(success, msg, "" + data);
                        }
                    };
                    String callbackThreadLog = "WebAty设置回调线程：--" + Process.myPid() + "--" + Process.myTid() + "--" + Thread.currentThread().getName();
                    // This is set before startActivity so the page's later result reaches this
                    // order's caller. Only the most recent order's callback is kept.
                    WebActivity.payCallback = payCallback;
                    intent.putExtra("data", payUrl);
                    intent.putExtra("merchantNumber", String.valueOf(parameters.get("merchantNumber")));
                    intent.putExtra("merchantOrder", (String) parameters.get("merchantOrder"));
                    intent.putExtra("outTradeNo", (String) parameters.get("outTradeNo"));
                    if (colorMap != null){
                        intent.putExtra("titleColor",colorMap.get("titleColor"));
                        intent.putExtra("tabColor",colorMap.get("tabColor"));

                    }
                    // WebActivity signs its polls with this key. No tag extra is sent, so its
                    // default of 1 starts polling when it opens.
                    intent.putExtra("key", payKey);
                    String startThreadLog = "启动时线程：--" + Process.myPid() + "--" + Process.myTid() + "--" + Thread.currentThread().getName();
                    ctx.startActivity(intent);
                } else {
                    callback.onResult(success, msg, "" + data);
                }
            }
        });
    }

    /**
     * Queries by outTradeNo when present, otherwise by merchantOrder and merchantNumber. Like
     * createOrder, it removes key from the caller's map before signing, and it forwards both
     * outcomes to callback unchanged.
     */
    public void getPayResult(SortedMap<Object, Object> parameters, ResultCallback callback) {
        final HashMap<String, Object> map = new HashMap<>();
        if (parameters.get("outTradeNo") != null) {
            map.put("outTradeNo",parameters.get("outTradeNo"));
        } else {
            map.put("merchantOrder",parameters.get("merchantOrder"));
            map.put("merchantNumber",parameters.get("merchantNumber"));
        }
        final String payKey = (String) parameters.get("key");
        parameters.remove("key");
        String sign = NetUtils.sign(parameters, payKey);
        map.put("sign", sign);

        ServerClient.postJson("index.php/charge/chargePhone/queryOrder", map, new ResultCallback() {
            @Override
            public void onResult(Boolean success, String msg, String data) {
                String resultLog = success + ":data:" + data;
                if (success) {
                    callback.onResult(success, msg, data);
                } else {
                    callback.onResult(success, msg, data);
                }
            }
        });

    }
}

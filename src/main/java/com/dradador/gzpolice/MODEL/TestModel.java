/*
 * Holds one user record in a static JoinData instance. setUserInfo fills its annotated String
 * fields from the "data" object of a JSON reply, and getCookies turns them back into HttpCookie
 * objects named by column_name. Both directions walk JoinData's declared fields by reflection and
 * skip fields that have no Parese or have an empty column_name. Every constructor call replaces
 * the static record, so all TestModel instances share whatever the latest construction made.
 * Failures in either direction are reported to the Statistics aspect and printed, not thrown.
 */
package com.dradador.gzpolice.MODEL;

import android.content.Context;
import android.text.TextUtils;

import cn.fenrator.dcb.Statistics;

import com.dradador.gzpolice.ADP.Parese;

import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Field;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

public class TestModel {

    private static JoinData modelInfo;

    private static TestModel instance = null;

    /**
     * Replaces the shared record with an empty one, so values set through any earlier instance are
     * lost.
     */
    public TestModel() {
        modelInfo = new JoinData();
    }

    /**
     * Creates the instance on first use and rechecks inside the class lock, so a thread that
     * waited on the lock does not build a second one.
     */
    public static TestModel getInstance(Context context) {
        if (instance == null) {
            synchronized (TestModel.class) {
                if (instance == null) {
                    instance = new TestModel();
                }
            }
        }
        return instance;
    }

    public List<HttpCookie> getCookies() {
        if (modelInfo == null)
            return null;
        List<HttpCookie> cookies = new ArrayList<>();
        Field[] fields = modelInfo.getClass().getDeclaredFields();
        for (Field field : fields) {
            // The synthetic reference to the enclosing TestModel that the inner class carries has
            // no Parese, so this null check skips it.
            Parese parse_field = field.getAnnotation(Parese.class);
            if (parse_field != null) {
                if (TextUtils.isEmpty(parse_field.column_name())) {
                    continue;
                }
                try {
                    // Each value is cast to String, so every annotated field must be a String; a
                    // field that setUserInfo has not yet filled is still null here.
                    HttpCookie cookie = new HttpCookie(parse_field.column_name(), (String) field.get(modelInfo));
                    cookies.add(cookie);
                } catch (Exception e) {
                    // A failure drops only this field's cookie, and the loop goes on with the next
                    // field.
                    JoinPoint joinPoint = Factory.makeJP(getCookiesJoinPoint, this, e);
                    Statistics.aspectOf().anyFuncThrows(joinPoint);
                    e.printStackTrace();
                }
            }
        }
        // Cookie order follows getDeclaredFields, which the JDK does not promise to be declaration
        // order.
        return cookies;
    }

    public String getUToken() {
        if (modelInfo == null)
            return "";
        // Null until setUserInfo has run; after a reply that lacks the key it is "".
        return modelInfo.utoken;
    }

    public void setUserInfo(String userInfoContent) {
        try {
            JSONObject json_obj = new JSONObject(userInfoContent);
            // optJSONObject gives null when "data" is missing or is not an object. The first
            // optString below then throws, the catch handles it, and no field changes.
            JSONObject root_jsonObject = json_obj.optJSONObject("data");

            Class<?> objClass = modelInfo.getClass();
            Field[] fields = objClass.getDeclaredFields();
            for (Field field : fields) {
                Parese parse_field = field.getAnnotation(Parese.class);
                if (parse_field != null) {
                    if (TextUtils.isEmpty(parse_field.column_name())) {
                        continue;
                    }
                    // optString returns "" for a missing key, so a missing key overwrites an
                    // earlier value. For example, {"data":{"xm":"A"}} sets xm to "A" and every
                    // other field to "". Non-string values are stored in their string form, so 5
                    // becomes "5".
                    field.set(modelInfo, root_jsonObject.optString(parse_field.json_key()));
                }
            }
        } catch (Exception e) {
            JoinPoint joinPoint = Factory.makeJP(setUserInfoJoinPoint, this, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
        }
    }

    /**
     * Each field's json_key is read from the reply, and its column_name becomes the cookie name;
     * column_type is not read by TestModel.
     */
    private class JoinData {
        @Parese(column_name = "__yhbh", column_type = "", json_key = "yhbh")
        public String yhbh;

        @Parese(column_name = "__yhlx", column_type = "", json_key = "yhlx")
        public String yhlx;

        @Parese(column_name = "__logontoken", column_type = "", json_key = "logontoken")
        public String logontoken;

        @Parese(column_name = "__xm", column_type = "", json_key = "xm")
        public String xm;

        @Parese(column_name = "__sfzmhm", column_type = "", json_key = "sfzmhm")
        public String sfzmhm;

        @Parese(column_name = "__sjhm", column_type = "", json_key = "sjhm")
        public String sjhm;

        @Parese(column_name = "__yzbm", column_type = "", json_key = "yzbm")
        public String yzbm;

        @Parese(column_name = "__fzjg", column_type = "", json_key = "fzjg")
        public String fzjg;

        @Parese(column_name = "__lxdz", column_type = "", json_key = "lxdz")
        public String lxdz;

        @Parese(column_name = "__email", column_type = "", json_key = "email")
        public String email;

        @Parese(column_name = "__sfzmlx", column_type = "", json_key = "sfzmlx")
        public String sfzmlx;

        @Parese(column_name = "__utoken", column_type = "", json_key = "utoken")
        public String utoken;

        @Parese(column_name = "__scdlsj", column_type = "", json_key = "scdlsj")
        public String scdlsj;

        @Parese(column_name = "__zcsj", column_type = "", json_key = "zcsj")
        public String zcsj;

        @Parese(column_name = "__prikey", column_type = "", json_key = "prikey")
        public String prikey;

        @Parese(column_name = "__pubkey", column_type = "", json_key = "pubkey")
        public String pubkey;

    }


    /**
     * Both static parts are passed, together with the caught exception, into the join point that
     * is handed to anyFuncThrows.
     */
    private static JoinPoint.StaticPart getCookiesJoinPoint;

    private static JoinPoint.StaticPart setUserInfoJoinPoint;
    static {
        initJoinPoint();
    }

    /**
     * Runs from the static initializer when the class loads, so both static parts are set before
     * any catch block can use them.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("TestModel.java", TestModel.class);
setUserInfoJoinPoint=factory.makeSJP("method-call",factory.makeMethodSig("1","printStackTrace","java.lang.Exception","","","","void"),106);getCookiesJoinPoint=factory.makeSJP("method-call",factory.makeMethodSig("1","printStackTrace","java.lang.Exception","","","","void"),126);

    }
}

/*
 * Produces lowercase hex message digests of UTF-8 strings, MD5 by default, and a canonical string
 * built from a JSON object's keys and values in sorted key order. digest does the hashing and hex
 * formatting, while md5 and md5Sized choose between the full 32-character result and its middle 16
 * characters. Digest failures are reported to Statistics and turn into a null result.
 */
package cn.fenrator.dcb.crypto;

import cn.fenrator.dcb.Statistics;

import com.alibaba.fastjson.JSONObject;

import org.aspectj.runtime.reflect.Factory;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;

public class SignUtils {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        ajc$preClinit();
    }

    // Registers the join points reported to Statistics when an exception is caught
    private static void ajc$preClinit() {
        Factory factory = new Factory("EncryptUtil.java", SignUtils.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.security.NoSuchAlgorithmException", "", "", "", "void"), 155);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.io.UnsupportedEncodingException", "", "", "", "void"), 157);
        factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 218);
    }

    private static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length < 1) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing with 256 forces three hex digits, so substring keeps two with any leading
            // zero: byte 0x0a gives "10a" and then "0a".
            sb.append(Integer.toHexString(256 | (b & 255)).substring(1, 3));
        }
        return sb.toString();
    }

    private static String digest(String str, String alg) {
        // A null or blank input throws IllegalArgumentException, while a blank algorithm name
        // falls back to MD5.
        if (str == null || "".equals(str.trim())) {
            throw new IllegalArgumentException("请输入加密字符串");
        }
        if (alg == null || "".equals(alg.trim())) {
            alg = "md5";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(alg);
            messageDigest.update(str.getBytes("UTF8"));
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, noSuchAlgorithmException);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            noSuchAlgorithmException.printStackTrace();
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, unsupportedEncodingException);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            unsupportedEncodingException.printStackTrace();
        }
        // Reached only after a caught failure, so an unknown algorithm name gives callers null.
        return null;
    }

    public static String md5(String str) {
        return md5Sized(str, 32);
    }

    public static String md5Sized(String str, int size) {
        String md5Str = digest(str, "md5");
        // Only size 16 shortens the result, keeping hex characters 8 to 23; any other size returns
        // the full 32-character digest.
        if (size != 16) {
            return md5Str;
        }
        return md5Str.substring(8, 24);
    }

    public static String sortedParams(JSONObject mp) {
        Set<String> kSet = mp.keySet();
        List<String> keyList = new ArrayList<>(kSet);
        Collections.sort(keyList);
        // Keys and values are joined with no separators and the whole string is lowercased, values
        // included; {"b":2,"A":1} sorts as "A", "b" because uppercase comes first, giving "a1b2".
        // A null value is appended as "null".
        String dataSort = "";
        for (int i = 0; i < keyList.size(); i++) {
            dataSort += keyList.get(i) + mp.get(keyList.get(i));
        }
        String retString = dataSort.toLowerCase();
        System.out.println("dataSort：" + dataSort.toLowerCase());
        return retString;
    }
}

/*
 * Hashes strings into lowercase hexadecimal MD5 digests and builds a key-sorted signing string
 * from a fastjson object. md5 and md5Sized both go through digest, which hashes the string's UTF-8
 * bytes and passes the raw digest to toHex. signSortedString works on its own and does no hashing.
 */
package cn.fenrator.dcb.common.utils.encrypt;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class EncryptUtil {
    public static String md5(String s) {
        return md5Sized(s, 32);
    }

    public static String md5Sized(String s, int size) {
        String digest = digest(s, "md5");
        if (size != 16) {
            return digest;
        }
        // The 32-character digest is cut to its middle 16 characters, indexes 8 through 23. Any
        // size other than 16 returns the full 32 characters.
        return digest.substring(8, 24);
    }

    private static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length < 1) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing with 256 makes every value exactly three hex digits, so dropping the first
            // digit leaves a zero-padded pair: byte 0x0A becomes 0x10A, then "10a", then "0a".
            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
        }
        return sb.toString();
    }

    private static String digest(String text, String algorithm) {
        if (text == null || "".equals(text.trim())) {
            throw new IllegalArgumentException("请输入加密字符串");
        }
        if (algorithm == null || "".equals(algorithm.trim())) {
            // A null or blank algorithm name falls back to MD5.
            algorithm = "md5";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(text.getBytes("UTF8"));
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String signSortedString(JSONObject params) {
        Set<String> keySet = params.keySet();
        List<String> keys = new ArrayList<>(keySet);
        String joined = "";
        // Keys are sorted in natural String order and joined as key then value, with no separator.
        // The whole result, values included, is lowercased, so {b:"X", a:1} gives "a1bx".
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            joined = joined + keys.get(i) + params.get(keys.get(i));
        }
        String lowerCase = joined.toLowerCase();
        System.out.println("dataSort：" + lowerCase.toLowerCase());
        return lowerCase;
    }
}

/*
 * Helpers for query-style strings of the form key=value&key=value. The getters split on '&' and
 * return the text after the first '=' in the first piece that contains the key. The class also
 * pulls a version number out by regex, checks for ASCII alphanumerics and opens a URL in an
 * external viewer.
 */
package cn.fenrator.dcb.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamUtils {



    //获取resourceId
    public static String getResourceId(String res) {
        // Both '=' and '&' must be present, or the input is returned unchanged: "resourceId=5"
        // comes back whole, and null or empty comes back as is. With both present but no matching
        // piece, the result is "".
        if (!TextUtils.isEmpty(res) && res.contains("=") && res.contains("&")) {
            String[] split = res.split("&");
            for (String s : split) {
                // Matching uses contains, so the key may sit anywhere in the piece, even in its
                // value. For a matched piece "a=b=c", the result is "b".
                if (s.contains("resourceId")) {
                    String[] re = s.split("=");
                    if (re.length > 1) {
                        return re[1];
                    }
                }
            }
            res = "";
        }
        return res;
    }


    //提取版本号
    public static String extractVersion(String content) {
        String version = "";
        //对字符串进行正则表达式匹配
        Pattern pattern = Pattern.compile("(\\d+\\.\\d+)");
        //创建Matcher对象
        Matcher matcher = pattern.matcher(content);
        // The first digits.digits run wins, so "v2.10.3" gives "2.10". Otherwise the first run of
        // digits is used, so "build 15" gives "15"; text with no digits gives "".
        if (matcher.find()) {
            if (matcher.group(1) !=null){
                version = matcher.group(1);
            }
        } else {
            pattern = Pattern.compile("(\\d+)");
            matcher = pattern.matcher(content);
            if (matcher.find()){
                if (matcher.group(1) !=null){
                    version = matcher.group(1);
                }
            }
        }

        return version;
    }

    public static String getPageConfigId(String res) {
        if (!TextUtils.isEmpty(res) && res.contains("=") && res.contains("&")) {
            String[] split = res.split("&");
            for (String s : split) {
                if (s.contains("pageConfigId")) {
                    String[] re = s.split("=");
                    if (re.length > 1) {
                        return re[1];
                    }
                }
            }
            res = "";
        }
        return res;
    }


    public static String getIsLogin(String res) {
        if (!TextUtils.isEmpty(res) && res.contains("=") && res.contains("&")) {
            String[] split = res.split("&");
            for (String s : split) {
                if (s.contains("isLogin")) {
                    String[] re = s.split("=");
                    if (re.length > 1) {
                        return re[1];
                    }
                }
            }
            res = "";
        }
        return res;
    }


    public static String getPageId(String res) {
        if (!TextUtils.isEmpty(res) && res.contains("=") && res.contains("&")) {
            String[] split = res.split("&");
            for (String s : split) {
                if (s.contains("pageId")) {
                    String[] re = s.split("=");
                    if (re.length > 1) {
                        return re[1];
                    }
                }
            }
            res = "";
        }
        return res;
    }

    /**
     * Follows the same rules as the fixed-key getters; a short paramName such as "id" also matches
     * pieces like "pageId=3".
     */
    public static String getParamValue(String res,String paramName) {
        if (!TextUtils.isEmpty(res) && res.contains("=") && res.contains("&")) {
            String[] split = res.split("&");
            for (String s : split) {
                if (s.contains(paramName)) {
                    String[] re = s.split("=");
                    if (re.length > 1) {
                        return re[1];
                    }
                }
            }
            res = "";
        }
        return res;
    }

    public static boolean isAlphanumeric(String st){
        String regex = "^[a-z0-9A-Z]+$";
        // True only if the whole string is ASCII letters and digits; an empty string gives false
        // and null throws.
        return st.matches(regex);
    }

    public static void openUrl(String url, Activity activity){
        Uri uri = Uri.parse(url);
        // Hands the URI to an activity that handles ACTION_VIEW; if none is installed,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

}

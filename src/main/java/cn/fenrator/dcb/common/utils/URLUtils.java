package cn.fenrator.dcb.common.utils;

import java.util.Map;

/** The older layer's name for the URL helpers (appendParam is UrlUtils2's). */
public class URLUtils extends UrlUtils {
    /** The query parameters of a url of the given scheme (e.g. dcb://service?type=x). */
    public static Map<String, String> splitQuery(String url, String scheme) {
        return getUrlParams(url);
    }
}

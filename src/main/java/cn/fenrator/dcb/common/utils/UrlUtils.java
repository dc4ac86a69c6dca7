/*
 * Parses and rebuilds URLs for the app's routes. getUrlParams is the core parser, and the other
 * readers delegate to it or to getBaseUrl or are plain aliases. Query keys and values are
 * URL-decoded as UTF-8 and kept in the order they appear. appendParams folds each map entry into
 * the url through the inherited appendParam.
 */
package cn.fenrator.dcb.common.utils;

import android.net.Uri;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** Splits and builds URLs: the query as a map, the part before it, the path; opening a URL is UrlUtils2's. */
public class UrlUtils extends UrlUtils2 {
    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> map = new LinkedHashMap<>();
        if (url == null) {
            return map;
        }
        // Only text after the first '?' is read, and a '#' fragment is cut off: a?x=1&y#z gives
        // {x=1, y=""}.
        int q = url.indexOf('?');
        if (q < 0) {
            return map;
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            // Empty pieces from "&&" or a trailing '&' are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A pair without '=' maps to an empty value, and only the first '=' splits, so k=a=b
            // gives k -> a=b. A repeated key overwrites the earlier value but keeps its first
            // position.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    public static Map<String, String> parseParams(String url) {
        return getUrlParams(url);
    }

    /** The query as a map whose "true"/"false" values are Booleans (the route interceptors read them with getBoolean). */
    public static Map<String, Object> parseUrlParams(String url) {
        Map<String, Object> map = new LinkedHashMap<String, Object>(getUrlParams(url));
        // Only exact lowercase "true" or "false" become Booleans; "TRUE" or "1" stay Strings.
        map.replaceAll((k, v) -> "true".equals(v) || "false".equals(v) ? Boolean.valueOf((String) v) : v);
        return map;
    }

    public static Map<String, Object> parseQueryParams(String url) {
        return parseUrlParams(url);
    }

    public static String getBaseUrl(String url) {
        if (url == null) {
            return "";
        }
        int q = url.indexOf('?');
        // Without a '?' the url comes back whole, fragment included.
        return q < 0 ? url : url.substring(0, q);
    }

    public static String stripQuery(String url) {
        return getBaseUrl(url);
    }

    public static String getRoutePath(String url) {
        return getBaseUrl(url);
    }

    public static String getPath(String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path;
    }

    public static String buildUrl(String url, Map<String, ?> params) {
        return appendParams(url, params);
    }

    public static String buildUrlWithParams(String url, Map<String, ?> params) {
        return appendParams(url, params);
    }

    public static String appendParams(String url, Map<String, ?> params) {
        // A null map returns the url unchanged.
        if (params == null) {
            return url;
        }
        for (Map.Entry<String, ?> e : params.entrySet()) {
            url = appendParam(url, e.getKey(), e.getValue());
        }
        return url;
    }

    private static String decode(String s) {
        try {
            // Besides turning '+' into a space, URLDecoder throws on a malformed escape such as a
            // lone '%'; the raw text is then kept.
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}

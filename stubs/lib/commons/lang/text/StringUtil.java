// Stand-in for lib.commons.lang.text.StringUtil (a renamed commons-lang with no library behind it): the substring its callers use.
package lib.commons.lang.text;

public class StringUtil {
    public static String substring(String str, int start, int end) {
        if (str == null) return null;
        start = Math.max(0, Math.min(start, str.length()));
        end = Math.max(start, Math.min(end, str.length()));
        return str.substring(start, end);
    }
}

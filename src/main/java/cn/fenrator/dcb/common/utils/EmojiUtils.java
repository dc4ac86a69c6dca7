/*
 * Scans strings one UTF-16 char at a time for characters outside the XML character ranges.
 */
package cn.fenrator.dcb.common.utils;

public class EmojiUtils {

    /**
     * 判断字符串中是否包含XML中无效的字符
     *
     * @param content
     * @return
     */
    public static boolean containsInvalidChar(String content) {
        for (int index = 0, length = content.length(); index < length; index++) {
            if (isInvalidXmlChar(content.charAt(index))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInvalidXmlChar(char chr) {
        // Tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD count as valid. Surrogate
        // halves count as invalid, so any character outside the BMP, such as most emoji, makes
        // containsInvalidChar return true.
        return chr != 0x9 && chr != 0xA && chr != 0xD && (chr < 0x20 || chr > 0xD7FF) && (chr < 0xE000 || chr > 0xFFFD) && (chr < 0x10000 || chr > 0x10FFFF);
    }

}

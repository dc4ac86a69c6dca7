/*
 * Returns the first startIndex hex characters of a random UUID with its dashes removed; a negative
 * value or one above 32 throws inside and yields an empty string.
 */
package cn.fenrator.dcb.common.utils;

import java.util.UUID;

public class UuidUtils {

    /**
     * 生成随机UUID
     */
    public static String generateUuid(int startIndex) {
        try {
            return UUID.randomUUID().toString().replace("-", "").substring(0, startIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

/*
 * Holds logging entry points. logInChunks steps through long text in 2000-character windows, and
 * the other three methods have empty bodies.
 */
package cn.fenrator.dcb.common.utils.log;

public class LogUtil {

    // Walks the content in chunks of at most 2000 characters; the chunks are not output.
    public static void logInChunks(String tag, String content) {
        final int maxLogSize = 2000;
        int length = content.length();
        int start = 0;
        int end = maxLogSize;
        // The loop stops after 100 windows, so at most 200000 characters are visited. A null
        // content throws on length().
        for (int i = 0; i < 100; i++) {
            if (length <= end) {
                content.substring(start, length);
                break;
            }
            String subTag = tag + i;
            content.substring(start, end);
            start = end;
            end += maxLogSize;
        }
    }


    public static void logMessage(String s) {
    }

    public static void logError(String s) {
    }

    public static void logWithTag(String tag, String s) {
    }


}

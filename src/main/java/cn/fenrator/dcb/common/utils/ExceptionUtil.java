/*
 * Renders a throwable's stack trace, as printStackTrace writes it, into a String;
 * convertExcpetionToString is a second name for the same call.
 */
package cn.fenrator.dcb.common.utils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {

    /**
     * 获取异常信息堆栈
     */
    public static String getStackTraceString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        String stackTraceString = "";

        try {
            // The text is read before close; the catch exists because StringWriter.close declares
            // IOException, and it keeps the empty default if reached.
            stackTraceString = stringWriter.toString();
            stringWriter.flush();
            stringWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stackTraceString;
    }

    public static String convertExcpetionToString(Throwable throwable) {
        return getStackTraceString(throwable);
    }
}

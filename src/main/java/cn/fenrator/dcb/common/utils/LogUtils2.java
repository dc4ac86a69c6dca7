package cn.fenrator.dcb.common.utils;

// Logging is switched off: apart from logTime delegating to logMessage, every method does nothing.
public class LogUtils2 {

    public static void logDebug(String contents) {
    }

    public static void logTime(String contents) {
        logMessage("time", contents);
    }

    public static void logVerbose(String contents) {
    }

    public static void logWarning(String title ,String contents) {
    }

    public static void logError(String title, String contents) {
    }

    public static void logMessage(String title, String contents){
    }
}

package cn.fenrator.dcb.common.utils;

/** Pattern checks of the login form. */
public final class RegexUtils2 {
    private RegexUtils2() {
    }

    /** Letters and digits only. */
    public static boolean isAlphanumeric(String s) {
        return s != null && s.matches("[A-Za-z0-9]+");
    }
}

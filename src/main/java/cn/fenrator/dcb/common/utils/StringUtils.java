package cn.fenrator.dcb.common.utils;

/** Plain string checks of the forms. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNumeric(String s) {
        return s != null && s.matches("[0-9]+");
    }

    /** Holds both a letter and a digit, and nothing else. */
    public static boolean isLetterDigit(String s) {
        return s != null && s.matches("[A-Za-z0-9]+") && s.matches(".*[A-Za-z].*") && s.matches(".*[0-9].*");
    }
}

/*
 * Static date helpers: days in a month under Gregorian leap-year rules, zero padding, parsing
 * date-time and date strings into epoch milliseconds, and lenient integer parsing.
 */
package cn.fenrator.dcb.common.utils;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DateUtils {


    /**
     * 获取月份天数
     * @param year
     * @param month
     * @return
     */
    public static int getDaysInMonth(int year, int month) {
        String[] monthsOf31 = {"1", "3", "5", "7", "8", "10", "12"};
        String[] monthsOf30 = {"4", "6", "9", "11",};
        List<String> monthsOf31List = Arrays.asList(monthsOf31);
        List<String> monthsOf30List = Arrays.asList(monthsOf30);
        // Months are matched as strings against the fixed lists. Any other month, 2 but also 0 or
        // 13, falls through to the February rules.
        if (monthsOf31List.contains(String.valueOf(month))) {
            return 31;
        }
        if (monthsOf30List.contains(String.valueOf(month))) {
            return 30;
        }
        // 2004 gives 29, 1900 gives 28 (divisible by 100 but not by 400) and 2000 gives 29. A year
        // of zero or below always gives 29.
        if (!(year <= 0)) {
            if (year % 4 == 0 && year % 100 != 0) {
                return 29;
            } else if (year % 400 == 0) {
                return 29;
            } else {
                return 28;
            }
        }
        return 29;
    }

    @NonNull
    public static String padZero(int val) {
        // For example, 7 gives "07" and 12 gives "12", while a negative value such as -5 gives
        // "0-5".
        return val < 10 ? "0" + val : "" + val;
    }

    public static Long parseDateTime(String dateTime) throws ParseException {
        // Parses in the default time zone; input that does not start with this pattern throws
        // ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.parse(dateTime).getTime();
    }

    public static int parseIntSafe(@NonNull String str) {
        try {
            // Strips only one leading zero, which parseInt would accept anyway. "0" becomes empty
            // and so yields 0 through the catch, like any non-number.
            if (str.startsWith("0")) {
                str = str.substring(1);
            }
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 比较启始时间 >= 结束时间
     *
     * @param beginDate 启始时间
     * @param endDate   结束时间
     * @return
     */
    public static boolean isNotBefore(String beginDate, String endDate) {
        long beginDateNum;
        long endDateNum;
        try {
            String format = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date bDate = sdf.parse(beginDate);
            Date eDate = sdf.parse(endDate);
            beginDateNum = bDate.getTime();
            endDateNum = eDate.getTime();
            // Compares calendar days only: equal dates return true, and unparseable input returns
            // false.
            return beginDateNum >= endDateNum;
        } catch (ParseException pe) {
            pe.printStackTrace();
            return false;
        }
    }
}

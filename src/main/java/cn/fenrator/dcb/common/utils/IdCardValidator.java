package cn.fenrator.dcb.common.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Class for validating Chinese Identity Cards.
 * <p/>
 * The Identity Card Number consists of 18 characters:<br>
 * - Area code: 6 digits<br>
 * - Date of birth: 8 digits(yyyymmdd)<br>
 * - Sequence number: 3 digits<br>
 * - Check code: 1 digit<br>
 * <p/>
 * The old Identity Card Number is 15 characters as follows:<br>
 * - Area code: 6 digits<br>
 * - Date of birth: 6 digits<br>
 * - Sequence number: 3 digits
 */
public class IdCardValidator {
    /**
     * Province code
     */
    final static Map <Integer, String> PROVINCE_CODES= new HashMap <>();

    static {
        PROVINCE_CODES.put(11, "北京");
        PROVINCE_CODES.put(12, "天津");
        PROVINCE_CODES.put(13, "河北");
        PROVINCE_CODES.put(14, "山西");
        PROVINCE_CODES.put(15, "内蒙古");
        PROVINCE_CODES.put(21, "辽宁");
        PROVINCE_CODES.put(22, "吉林");
        PROVINCE_CODES.put(23, "黑龙江");
        PROVINCE_CODES.put(31, "上海");
        PROVINCE_CODES.put(32, "江苏");
        PROVINCE_CODES.put(33, "浙江");
        PROVINCE_CODES.put(34, "安徽");
        PROVINCE_CODES.put(35, "福建");
        PROVINCE_CODES.put(36, "江西");
        PROVINCE_CODES.put(37, "山东");
        PROVINCE_CODES.put(41, "河南");
        PROVINCE_CODES.put(42, "湖北");
        PROVINCE_CODES.put(43, "湖南");
        PROVINCE_CODES.put(44, "广东");
        PROVINCE_CODES.put(45, "广西");
        PROVINCE_CODES.put(46, "海南");
        PROVINCE_CODES.put(50, "重庆");
        PROVINCE_CODES.put(51, "四川");
        PROVINCE_CODES.put(52, "贵州");
        PROVINCE_CODES.put(53, "云南");
        PROVINCE_CODES.put(54, "西藏");
        PROVINCE_CODES.put(61, "陕西");
        PROVINCE_CODES.put(62, "甘肃");
        PROVINCE_CODES.put(63, "青海");
        PROVINCE_CODES.put(64, "新疆");
        PROVINCE_CODES.put(65, "新疆");
        PROVINCE_CODES.put(71, "台湾");
        PROVINCE_CODES.put(81, "香港");
        PROVINCE_CODES.put(82, "澳门");
        PROVINCE_CODES.put(91, "外国");
    }

    /**
     * Check code
     */
    final static int[] CHECK_CODES= {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Weight param for check code
     */
    final static int[] CHECK_WEIGHTS= {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * verify the idCard number
     *
     * @param idCard idCard number
     * @return true: valid, else invalid
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null)
            return false;
        if ((idCard.length() != 15) && (idCard.length() != 18))
            return false;

        char[] chars= idCard.toUpperCase().toCharArray();
        int sum= 0, j= 0;
        for (int i= 0; i < chars.length; i++) {
            if ((i == chars.length - 1) && (chars[i] == 'X')) {
                break; // the last bit is 'X'
            }

            if ((chars[i] < '0') || (chars[i] > '9'))
                return false; // invalid

            if (i < chars.length - 1) {
                j= chars[i] - '0';
                sum+= j * CHECK_WEIGHTS[i];
            }
        }

        // province code incorrect
        int provinceCode= Integer.parseInt(idCard.substring(0, 2));
        if (!PROVINCE_CODES.containsKey(provinceCode))
            return false;

        // the date of birth follows the 6-digit area code
        int year= Integer.parseInt(((idCard.length() == 15) ? "19" + idCard.substring(6, 8) : idCard.substring(6, 10)));
        // year must be between 1900 and current year
        int currentYear= Calendar.getInstance().get(Calendar.YEAR);
        if ((year < 1900) || (year > currentYear))
            return false;

        int month= Integer.parseInt(((idCard.length() == 15) ? idCard.substring(8, 10) : idCard.substring(10, 12)));
        if ((month < 1) || (month > 12))
            return false;

        int days= Integer.parseInt(((idCard.length() == 15) ? idCard.substring(10, 12) : idCard.substring(12, 14)));
        if ((days < 1) || (days > new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)))
            return false;

        if (idCard.length() == 15)
            return true;

        return (chars[chars.length - 1] == (char) CHECK_CODES[sum % 11]);
    }
}

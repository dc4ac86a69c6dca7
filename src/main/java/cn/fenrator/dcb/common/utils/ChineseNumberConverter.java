/*
 * Turns a non-negative int into digits interleaved with Chinese place units, for example 105
 * becomes "1佰05". Each digit is first paired with its unit from the lowest place up, then regex
 * passes drop zero-valued units and collapse runs of zeros.
 */
package cn.fenrator.dcb.common.utils;

/* 
 * 该类供外部调用，实现Int类型对中文数字的转化
 * */
public class ChineseNumberConverter {
    private static final char[] DIGITS= {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    private static final char[] UNITS= {'元', '拾', '佰', '仟',        // level 1
                                        '万', '拾', '佰', '仟',        // level 2
                                        '亿', '拾', '佰', '仟'};       // level 3

    /**
     * 转换为带中文单位的数字表示
     *
     * @param amount 要转换的数
     * @return 转换结果
     */
    public static String toChineseNumeral(int amount) {
        // Values 10 to 19 drop the leading 1, so 15 gives "拾5"; a negative amount skips the loop
        // and returns an empty string.
        if (amount == 0) return "0";                    // 0
        else if (amount == 10) return "拾";            // 10
        else if (amount > 10 && amount < 20) return "拾"+(amount % 10);            // 10 - 20
        else {
            int index= 0;       // UNITS[] index
            String result= "";
            while (amount > 0) {
                result= UNITS[index]+result;
                result= DIGITS[amount%10]+result;
                amount/= 10;
                index++;
            }
            //以下步骤把所以没用的零去掉了
            String normalized= result.replaceAll("0[拾佰仟]", "0");
            normalized= normalized.replaceAll("0+亿", "亿");
            normalized= normalized.replaceAll("0+万", "万").replace("亿万", "亿");
            normalized= normalized.replaceAll("0+元", "元");
            normalized= normalized.replaceAll("0+", "0");
            normalized= normalized.replace("元","");

            return normalized;
        }
    }
}

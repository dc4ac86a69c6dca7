/*
 * Turns a Chinese string into lowercase toneless pinyin, writing ü as v and copying every
 * character outside the basic CJK range unchanged; for example, "北京1" becomes "beijing1". Null,
 * empty or the literal "null" yields "*". A format error is reported to the Statistics aspect
 * through a join point that the static initializer prepares, and whatever was built so far is
 * returned.
 */
package cn.fenrator.dcb.utils.city;

import cn.fenrator.dcb.Statistics;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PinyinConverter {
    // printStackTrace 调用处的连接点，供 Statistics 切面上报异常
    private static JoinPoint.StaticPart printStackTraceJoinPoint;

    static {
        // Runs at class initialization, before any toPinyin call can reach the catch block that
        // uses the join point.
        initJoinPoints();
    }

    public static String toPinyin(String chinese) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        if (chinese == null || chinese.length() <= 0 || "null".equals(chinese)) {
            return "*";
        }
        String pinyinStr = "";
        char[] newChar = chinese.trim().toCharArray();
        try {
            for (int i = 0; i < newChar.length; i++) {
                if (Character.toString(newChar[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(newChar[i], format);
                    // A character with several readings contributes only its first one.
                    pinyinStr += temp[0];
                } else {
                    pinyinStr += Character.toString(newChar[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The error is reported before it is printed, and pinyinStr keeps the syllables
            // converted before the failure.
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(printStackTraceJoinPoint, null, e));
            e.printStackTrace();
        }
        return pinyinStr;
    }

    private static final void initJoinPoints() {
        Factory factory = new Factory("PinyinUtils.java", PinyinConverter.class);
        printStackTraceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination", "", "", "", "void"), 46);
    }
}

/*
 * Decides whether a stored timestamp string lies less than one whole hour before now, logging the
 * values and reporting parse failures to the Statistics aspect.
 */
package cn.fenrator.dcb.utils;

import android.text.TextUtils;

import cn.fenrator.dcb.Statistics;

import com.blankj.utilcode.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecentTimeChecker {
    private static JoinPoint.StaticPart parseErrorPointcut;

    static {
        initPointcuts();
    }

    /**
     * Runs from the static block, so the join point static part exists before the catch block
     * below passes it to Factory.makeJP.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("PermissionTimes.java", RecentTimeChecker.class);

        parseErrorPointcut = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "printStackTrace", "java.text.ParseException", "", "", "", "void"),
                39);
    }


    // 判断当前时间距历史时间是否不足一小时
    public static boolean isWithinLastHour(String historyTime) {
        boolean isSecond = false;//正常为false
        if (TextUtils.isEmpty(historyTime)) {
            return isSecond;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time is formatted and parsed back with the same pattern, so both sides lose
        // their milliseconds alike.
        String nowTime = formatter.format(new Date());
        long nowMillis = 0;
        int hours = 0;
        try {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            long historyMillis;

            Date nowDate = formatter.parse(nowTime);
            Date historyDate = formatter.parse(historyTime);
            nowMillis = nowDate.getTime();
            historyMillis = historyDate.getTime();
            // Integer division truncates: 59 min 59 s gives 0 hours (true), exactly 60 min gives 1
            // (false); a history time in the future gives zero or less, so it also returns true.
            hours = (int) ((nowMillis - historyMillis) / (1000 * 60 * 60));

            LogUtils.d("HXSTIME", "\u5386\u53f2\u7684\u65f6\u95f4===" + historyMillis);
            LogUtils.d("HXSTIME", "\u95f4\u9694\u7684\u5c0f\u65f6\u6570\u76ee===" + hours);
        } catch (ParseException e) {
            JoinPoint joinPoint = Factory.makeJP(parseErrorPointcut, null, e);
            Statistics.aspectOf().anyFuncThrows(joinPoint);
            e.printStackTrace();
            // A history string that does not match the pattern is treated as not recent.
            return isSecond;
        }

        return hours < 1;


    }

}

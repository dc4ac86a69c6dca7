/*
 * Looks up values in a list of name/value remark beans by name. Each finder scans in list order
 * and stops at the first bean whose name matches, falling back to a per-method default when
 * nothing matches or the value is empty. It also builds a one-entry remark list for
 * all_service_added.
 */
package cn.fenrator.dcb.utils;

import android.text.TextUtils;

import cn.fenrator.dcb.model.common.RemarkBean;

import java.util.ArrayList;
import java.util.List;

public class RemarkUtils {
    /**
     * Returns the raw value of the first bean named name and requires non-null remark and name.
     * Without a match the result is "3" for display_time and "" for other names, but a matching
     * bean with an empty value yields "3" for any name.
     */
    public static String findRemarkValue(List<RemarkBean> remark, String name) {
        String notifyCount = "";
        if (name.equals("display_time")) {
            notifyCount = "3";
        }
        for (int i = 0; i < remark.size(); i++) {
            RemarkBean bean = remark.get(i);
            if (!TextUtils.isEmpty(bean.getName())) {
                if (bean.getName().equals(name)) {
                    if (TextUtils.isEmpty(bean.getValue())) {
                        notifyCount = "3";
                    } else {
                        notifyCount = bean.getValue();
                    }
                    break;
                }
            }
        }
        return notifyCount;
    }

    /**
     * 解决去掉空字符
     */
    public static String findTrimmedRemarkValue(List<RemarkBean> remark, String name) {
        String notifyCount = "";

        // A null or empty list returns "", and a matching bean with an empty value also returns
        // ""; otherwise its value is trimmed.
        if (remark != null && remark.size() > 0) {
            for (int i = 0; i < remark.size(); i++) {

                RemarkBean bean = remark.get(i);

                if (!TextUtils.isEmpty(bean.getName())) {

                    if (bean.getName().equals(name)) {

                        if (TextUtils.isEmpty(bean.getValue())) {

                            notifyCount = "";

                        } else {

                            notifyCount = bean.getValue().trim();
                        }

                        break;
                    }
                }
            }
        }

        return notifyCount;
    }


    /***
     * 备注 有次备注的话， 给出一个  取的默认值
     */
    public static String findRemarkValueWithDefault(List<RemarkBean> remark, String name, String defaultValue) {
        String notifyCount = defaultValue;

        // Requires a non-null list. A whitespace-only value is not empty to TextUtils.isEmpty, so
        // " " trims to "" rather than falling back to defaultValue.
        if (remark.size() <= 0) {

            return defaultValue;
        }
        for (int i = 0; i < remark.size(); i++) {
            RemarkBean bean = remark.get(i);
            if (!TextUtils.isEmpty(bean.getName())) {
                if (bean.getName().equals(name)) {
                    if (TextUtils.isEmpty(bean.getValue())) {
                        notifyCount = defaultValue;
                    } else {
                        notifyCount = bean.getValue().trim();
                    }
                    break;
                }
            }
        }
        return notifyCount;
    }

    /**
     * 返回只包含 all_service_added 的新集合
     *
     * @param allServiceAdded all_service_added 的值
     */
    public static List<RemarkBean> buildAllServiceAdded(String allServiceAdded) {
        List<RemarkBean> remarkBeans = new ArrayList<>();
        RemarkBean bean = new RemarkBean();
        bean.setName("all_service_added");
        bean.setValue(allServiceAdded);
        remarkBeans.add(bean);
        return remarkBeans;
    }

    /**
     * These getters call equals on each bean's name, so every bean up to the match must have a
     * non-null name; the matching value is returned as stored, possibly null or empty, and the
     * default here is "0".
     */
    public static String getRemarkCount(List<RemarkBean> remark) {
        String count = "0";
        for (int i = 0; i < remark.size(); i++) {
            RemarkBean bean = remark.get(i);
            if (bean.getName().equals("count")) {
                return bean.getValue();
            }
        }
        return count;
    }

    /**
     * Same scan for remark_data, defaulting to "" when absent.
     */
    public static String getRemarkData(List<RemarkBean> remark) {
        String count = "";
        for (int i = 0; i < remark.size(); i++) {
            RemarkBean bean = remark.get(i);
            if (bean.getName().equals("remark_data")) {
                return bean.getValue();
            }
        }
        return count;
    }

    /**
     * Same scan for my_msg_unread_count, defaulting to "".
     */
    public static String getMyMsgUnreadCount(List<RemarkBean> remark) {
        String count = "";
        for (int i = 0; i < remark.size(); i++) {
            RemarkBean bean = remark.get(i);
            if (bean.getName().equals("my_msg_unread_count")) {
                return bean.getValue();
            }
        }
        return count;
    }

    /**
     * Unlike the getters above, an empty matching value also falls back to the default color
     * string.
     */
    public static String getMockColor(List<RemarkBean> remark) {
        String mockColor = "#02D6BB";
        for (int i = 0; i < remark.size(); i++) {
            RemarkBean bean = remark.get(i);
            if (bean.getName().equals("mock_color")) {
                if (TextUtils.isEmpty(bean.getValue())) {
                    return "#02D6BB";
                } else {
                    return bean.getValue();
                }
            }
        }
        return mockColor;
    }
}

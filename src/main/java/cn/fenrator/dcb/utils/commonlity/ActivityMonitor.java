/*
 * Counts how many search screens have been constructed in this process.
 */
package cn.fenrator.dcb.utils.commonlity;

import com.blankj.utilcode.util.LogUtils;

public class ActivityMonitor {
    private static final ActivityMonitor INSTANCE = new ActivityMonitor();
    private int constructed;

    public static ActivityMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void onConstruct() {
        constructed++;
        LogUtils.d("ActivityMonitor", "constructed " + constructed);
    }
}

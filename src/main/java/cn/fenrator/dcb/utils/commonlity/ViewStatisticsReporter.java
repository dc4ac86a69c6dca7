/*
 * Reports a ViewPager scroll event to Countly. The shared common parameters are copied and
 * extended with a control id, the targetUrl of the current page item, and the event type. The
 * control id is resolved through a chain of fallbacks, and the page value is read by reflection.
 * Recording is skipped while a system proxy is set, but the event map is always logged.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.adpater.BasePagerAdapter;
import cn.fenrator.dcb.common.utils.LogUtils2;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

public class ViewStatisticsReporter {

    /**
     * Fallback chain: the view's own id entry name; else the parent's id name plus the child index
     * ("banner" at index 2 gives "banner2"); else the text of a TextView; else "NONE".
     */
    private static String getControlId(View view) {
        if (view == null) {
            return "NONE";
        }
        String controlId;
        try {
            // 获取当前控件的ID名称
            controlId = view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            try {
                // 没有获取到名称,获取父级的ID名称
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    controlId = view.getContext().getResources().getResourceEntryName(parent.getId());
                    controlId = String.format(Locale.CHINA, "%1$s%2$d", controlId, parent.indexOfChild(view));
                } else {
                    controlId = "NONE";
                }
            } catch (Exception ee) {
                // 获取父级名称也没有,看是否为TextView,如果是获取当前的文字内容用于区分
                if (view instanceof TextView) {
                    controlId = ((TextView) view).getText().toString();
                } else {
                    controlId = "NONE";
                }
            }
        }
        return controlId;
    }

    /**
     * Any failure returns "NONE": the view is not a ViewPager, the adapter is not a
     * BasePagerAdapter, the index is out of range, or the item has no targetUrl field.
     */
    private static String getTargetUrl(View view) {
        String targetUrl = "NONE";
        try {
            ViewPager viewPager = (ViewPager) view;
            int postion = viewPager.getCurrentItem();
            BasePagerAdapter adapter = (BasePagerAdapter) viewPager.getAdapter();
            Object item = adapter.getItems().get(postion);
            // The field is read from the item's own class only, so a targetUrl declared in a
            // superclass is not found.
            Field field = item.getClass().getDeclaredField("targetUrl");
            field.setAccessible(true);
            return (String) field.get(item);
        } catch (Exception e) {
        }
        return targetUrl;
    }

    /**
     * 上报ViewPager的滑动事件
     */
    public static void reportScroll(View view, int newState, int lastState) {
        WeakHashMap<String, String> maps = Statistics.getCommonParams(true);
        // Without common parameters nothing is recorded or logged.
        if (maps == null)
            return;

        // Works on a copy so the shared common map is not changed.
        WeakHashMap<String, String> newMaps = new WeakHashMap<>(maps);
        newMaps.put("control_id", getControlId(view));
        newMaps.put("control_value", getTargetUrl(view));
        newMaps.put("event_type", "scroll");
        // Events are sent only when no system proxy is detected; the log line below runs in both
        // cases.
        if (!ServerUrls.hasSystemProxy()) {
            Countly.sharedInstance().recordEvent("scroll", newMaps, 1);
        }
        LogUtils2.logVerbose("scroll->" + newMaps);
    }
}

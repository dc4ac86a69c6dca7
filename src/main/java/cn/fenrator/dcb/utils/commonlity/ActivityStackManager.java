/*
 * Keeps one app-wide ordered list of activities, with the latest push at the end treated as the
 * top. Callers must push and remove activities themselves. Every method synchronises on the single
 * instance, and the scans run from the top down. Activities match by exact class, by simple class
 * name, or by the page id of a SwipeBackActivity. Finishing only calls Activity.finish, so entries
 * stay in the list until removeActivity runs.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.app.Activity;
import android.text.TextUtils;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityStackManager {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static ActivityStackManager instance = new ActivityStackManager();

    //管理Activity
    private transient List<Activity> activityStack = Collections.synchronizedList(new ArrayList<Activity>());

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        return instance;
    }

    /**
     * Duplicates are allowed, so an activity pushed twice appears twice.
     */
    public synchronized void push(Activity Activity) {
        activityStack.add(Activity);
    }

    /**
     * Uses exact class equality, so a subclass of clz does not match.
     */
    public synchronized boolean containsActivity(Class<?> clz) {
        for (Activity Activity : activityStack) {
            if (Activity.getClass().equals(clz))
                return true;

        }
        return false;

    }

    /**
     * Scans from the bottom, so it returns the oldest instance of clz.
     */
    public synchronized Activity findActivity(Class<?> clz) {
        for (Activity Activity : activityStack) {
            if (Activity.getClass().equals(clz))
                return Activity;
        }
        return null;
    }
    // 根据 pageid或者类名 finish 的activity

    public synchronized boolean finishActivityByPageOrName(String pageid) {
        // The first pass counts matches, and only when there is one does the second pass finish
        // the topmost match and return true.
        List<Activity> finishActivityList = new ArrayList<>();
        int count = 0;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity instanceof SwipeBackActivity) {
                if (((SwipeBackActivity) activity).getPageId().equals(pageid)) {
                    count++;
                }
            }
            if (activity.getClass().getSimpleName().equals(pageid)) {
                count++;
            }
        }
        if (count > 0) {
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity instanceof SwipeBackActivity) {
                    if (((SwipeBackActivity) activity).getPageId().equals(pageid)) {
                        activity.finish();
                        return true;
                    }
                }
                if (activity.getClass().getSimpleName().equals(pageid)) {
                    activity.finish();
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized void finishActivity(Activity Activity) {
        if (Activity == null)
            return;
        // Activities that are already finishing or destroyed are skipped, so finish is not called
        // a second time.
        if (!Activity.isFinishing() && !Activity.isDestroyed()) {
            Activity.finish();
        }

    }

    /**
     * Finishes only the topmost instance of cls.
     */
    public synchronized void finishActivityByClass(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity Activity = activityStack.get(i);
            Class<?> clz = Activity.getClass();
            if (clz.equals(cls)) {
                finishActivity(Activity);
                break;
            }
        }
    }

    public synchronized void finishAllActivities() {
        // Walks from the top down. finishActivity does not remove entries, so the indexes stay
        // valid during the loop.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity Activity = activityStack.get(i);
            finishActivity(Activity);
        }
    }

    /**
     * 结束栈顶以下第一个匹配 pageid 或类名的Activity
     * @param pageid 页面id或类名
     * @return 是否结束了匹配的页面
     */
    public synchronized boolean finishPreviousActivity(String pageid) {
        List<Activity> finishActivityList = new ArrayList<>();
        int count = 0;
        // Starts at size - 2 to skip the top activity. With a single activity the loop does not
        // run and the method returns false.
        for (int i = activityStack.size() - 2; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity instanceof SwipeBackActivity) {
                if (((SwipeBackActivity) activity).getPageId().equals(pageid)) {
                    count++;
                }
            }
            if (activity.getClass().getSimpleName().equals(pageid)) {
                count++;
            }
        }
        if (count > 0) {
            for (int i = activityStack.size() - 2; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity instanceof SwipeBackActivity) {
                    if (((SwipeBackActivity) activity).getPageId().equals(pageid)) {
                        activity.finish();
                        return true;
                    }
                }
                if (activity.getClass().getSimpleName().equals(pageid)) {
                    activity.finish();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 关闭Activity 直到卡片首页
     * @param key 卡片首页标识
     */

    public synchronized void finishActivitiesUntilCardHome(String key) {

        List<Activity> finishActivityList = new ArrayList<>();
        // The scan keeps the start URL of the lowest matching card home and clears the stored URL
        // on every match. An empty key never matches.
        int count = 0,stackSize = activityStack.size();
        String startUrl = null;
        for (int i = stackSize - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity instanceof SwipeBackActivity) {
                if (!TextUtils.isEmpty(key) && key.equals(((SwipeBackActivity) activity).getIsCardHome())) {

                    startUrl = ((SwipeBackActivity) activity).getStartCardHomeUrl();
                    ((SwipeBackActivity) activity).setStartCardHomeUrl(null);
                    count++;
                }
            }
        }
        if (count > 0) {
            // When a start URL was saved, a page for it is opened from the current top activity
            // before anything is finished.
            if (!TextUtils.isEmpty(startUrl)) {
                //添加相同的url界面
                String enterUrl = "dcb://WXPageActivity?CardHomeUrl=";
                enterUrl += startUrl;
                UrlUtils2.openUrl(getTopActivity(),enterUrl);
            }
            // Finishes from the top down through the first match, and that match is finished too;
            // activities below it stay.
            for (int i = stackSize - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity instanceof SwipeBackActivity) {
                    if (!TextUtils.isEmpty(key) && key.equals(((SwipeBackActivity) activity).getIsCardHome())) {
                        activity.finish();

                        return;
                    }
                }
                activity.finish();
            }

        }
    }

    /**
     * finish 到 pageid 匹配上为止,其中不包含pageid 页面
     * @param pageid 页面id或类名
     * @return 是否找到匹配的页面
     */
    public synchronized boolean finishActivitiesAboveMatch(String pageid) {
        List<Activity> finishActivityList = new ArrayList<>();
        int count = 0;
        // Skips the top activity, then finishes everything below it down to the first match, not
        // including the match. For example, stack [A, B, C, D] with pageid A finishes C and B,
        // leaving D and A.
        for (int i = activityStack.size() - 2; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity instanceof SwipeBackActivity) {
                if (((SwipeBackActivity) activity).getPageId().equals(pageid)) {
                    count++;
                }
            }
            if (activity.getClass().getSimpleName().equals(pageid)) {
                count++;
            }
        }
        if (count > 0) {
            for (int i = activityStack.size() - 2; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity instanceof SwipeBackActivity) {
                    if (((SwipeBackActivity) activity).getPageId().equals(pageid)) {
                        return true;
                    }
                }
                if (activity.getClass().getSimpleName().equals(pageid)) {
                    return true;
                }
                activity.finish();
            }
        }
        return false;
    }




    /**
     * Returns the live synchronized list, not a copy, so callers that iterate it should
     * synchronize on it.
     */
    public synchronized List<Activity> getActivities() {
        return activityStack;
    }


    /**
     * Returns null when the list is empty.
     */
    public synchronized Activity getTopActivity() {
        Activity activity = null;
        if (activityStack.size() > 0) {
            activity = activityStack.get(activityStack.size() - 1);
        }
        return activity;
    }

    /**
     * Uses the same matching as finishActivityByPageOrName but finishes nothing.
     */
    public synchronized boolean containsPageOrName(String pageid) {
        List<Activity> finishActivityList = new ArrayList<>();
        int count = 0;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity instanceof SwipeBackActivity) {
                if (((SwipeBackActivity) activity).getPageId().equals(pageid)) {
                    count++;
                }
            }
            if (activity.getClass().getSimpleName().equals(pageid)) {
                count++;
            }
        }
        if (count > 0) return true;
        return false;
    }

    /**
     * Removes only the first occurrence, so an activity pushed twice needs two calls.
     */
    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

}

/*
 * Counts started activities; when the last one stops (the app goes to the background) it asks
 * BackgroundSwitcher to warn for that screen, and a start in the meantime cancels the warning.
 */
package cn.fenrator.dcb.utils.background;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private int startedCount;

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        BackgroundSwitcher.getInstance().cancelBackgroundSwitch();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0 && !activity.isChangingConfigurations()) {
            startedCount = 0;
            BackgroundSwitcher.getInstance().scheduleBackgroundSwitch(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

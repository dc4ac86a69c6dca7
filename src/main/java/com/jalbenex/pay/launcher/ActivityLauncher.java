/*
 * Starts activities for a result from a FragmentActivity and hands the result code and data to a
 * per-call callback. with() finds or adds a headless RouterFragmentV4 tagged "ActivityLauncher",
 * and each launch is posted to the UI thread and passed to that fragment, which issues the request
 * and routes the answer back.
 */
package com.jalbenex.pay.launcher;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

public class ActivityLauncher {
    private RouterFragmentV4 fragment;
    private Activity activity;


    private ActivityLauncher(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
        fragment = getOrCreateFragment(activity);
    }

    private RouterFragmentV4 findFragment(androidx.fragment.app.FragmentActivity activity) {
        // The tag must match the one used in getOrCreateFragment, or each with() call adds another
        // fragment.
        return (RouterFragmentV4) activity.getSupportFragmentManager().findFragmentByTag("ActivityLauncher");

    }

    private void startOnFragment(Intent intent, ResultCallback2 callback) {
        if (fragment == null){
            throw new RuntimeException("please do init first!");
        }
        fragment.startForResult(intent, callback);
    }

    private RouterFragmentV4 getOrCreateFragment(androidx.fragment.app.FragmentActivity activity) {
        RouterFragmentV4 fragment = findFragment(activity);
        if (fragment == null) {
            fragment = RouterFragmentV4.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // commitAllowingStateLoss lets the add proceed even after the activity saved its
            // state. The commit is asynchronous, so the fragment may not be findable until the
            // pending transactions below have run.
            fragmentManager.beginTransaction().add(fragment, "ActivityLauncher").commitAllowingStateLoss();
            //确保fragment能立即获得到并且正常工作
            final FragmentManager finalFragmentManager = fragmentManager;
            //在主线程中执行
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finalFragmentManager.executePendingTransactions();
                }
            });
        }
        return fragment;
    }


    /**
     * 入口方法
     *
     * @param context fragmentActivity
     */
    public static ActivityLauncher with(androidx.fragment.app.FragmentActivity context) {
        return new ActivityLauncher(context);
    }

    /**
     * @param target 要跳转到的activity
     */
    public void startActivity(Class<?> target, ResultCallback2 resultCallback) {
        launchIntent(new Intent(activity, target), resultCallback);
    }

    public void launchIntent(Intent intent, ResultCallback2 resultCallback) {
        // If the caller is already on the main thread, runOnUiThread runs the launch at once.
        // Otherwise the launch is queued behind the executePendingTransactions posted when the
        // fragment was added.
        activity.runOnUiThread(() -> startOnFragment(intent, resultCallback));
    }





    /**
     * 内部回调接口
     */
    public interface ResultCallback2 {
        public void onResult(int resultCode, Intent data);
    }
}

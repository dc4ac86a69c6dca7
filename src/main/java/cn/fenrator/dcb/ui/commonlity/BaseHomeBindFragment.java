/*
 * Fragment base that calls onFirstResume exactly once per instance, on its first onResume. It does
 * this through a flag that later resumes leave unchanged.
 */
package cn.fenrator.dcb.ui.commonlity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.activity.commonlity.BaseSwipeBackFragment;

public abstract class BaseHomeBindFragment extends BaseSwipeBackFragment {

    /**
     * Per-instance flag, so a recreated fragment gets a fresh one and onFirstResume runs again.
     */
    private boolean firstResume = true;//第一次显示

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            // Called before the flag is cleared; subclasses' onFirstResume runs after the parent's
            // onResume and tracking.
            onFirstResume();
            firstResume = false;
        }
    }

    /**
     * 首次onResume时回调
     */
    protected void onFirstResume() {
    }
}

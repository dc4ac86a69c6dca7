/*
 * Swipe-back base activity that sets the subclass layout, binds ButterKnife views, stores itself
 * in activity and then calls initEventAndData. Unlike BaseBindActiveActivity, the parent's
 * onCreate runs first and the layout is set afterwards.
 */
package cn.fenrator.dcb.ui.commonlity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;

public abstract class BaseBindActivity extends SwipeBackActivity {
    private Unbinder unbinder;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, or ButterKnife finds no views.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Assigned before initEventAndData, so subclasses can use activity inside it.
        activity = this;
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

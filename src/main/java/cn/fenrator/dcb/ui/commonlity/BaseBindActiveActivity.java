/*
 * Base activity that inflates the layout, binds ButterKnife views, then hands over to the
 * subclass's initEventAndData. The binding is released in onDestroy. The active-check behaviour
 * comes entirely from ActiveCheckBaseActivity.
 */
package cn.fenrator.dcb.ui.commonlity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.fenrator.dcb.activity.user.ActiveCheckBaseActivity;

public abstract class BaseBindActiveActivity extends ActiveCheckBaseActivity {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the parent's onCreate runs, so any view lookups in the
        // parent already see this layout.
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView; initEventAndData can then use every bound field.
        unbinder = ButterKnife.bind(this);
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the parent's onDestroy; bound fields must not be used after this point.
        unbinder.unbind();
    }
}

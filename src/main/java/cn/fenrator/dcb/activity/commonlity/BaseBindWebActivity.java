/*
 * Abstract base that inflates the subclass layout, binds its views with ButterKnife and then calls
 * initEventAndData. The bindings are released in onDestroy.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;

public abstract class BaseBindWebActivity extends BaseActivity {
    private Unbinder unbinder;

    /**
     * Read from the "formActivity" extra, the same key that BaseActivity.formActivity and its
     * startActivityForResult use.
     */
    @Autowired
    public String formActivityName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView runs before super.onCreate and before binding, so the views exist when
        // ButterKnife.bind looks them up and when initEventAndData uses them.
        setContentView(getLayoutId());
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initEventAndData();
    }

    /**
     * 绑定布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initEventAndData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

/*
 * A fragment that inflates test_fragment and, in initViewAndData, calls BarUtils.setStatusBarLightMode with its activity
 * and true; loadData does nothing.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;

public class TestFragment extends BaseBindFragment {
    @Override
    protected void initViewAndData() {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(getActivity(), true);

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.test_fragment;
    }

    @Override
    protected void loadData() {

    }
}

/*
 * Shows a preview of an operations-configured page: the page id, config id and type arrive as
 * route extras, and initEventAndData picks a fragment for that type and adds it to the
 * pre_page_view container.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.fragment.DoWorkFragment;
import cn.fenrator.dcb.ui.fragmentnew.ChinaPageFragment;
import cn.fenrator.dcb.ui.fragmentnew.CommonFragment;
import cn.fenrator.dcb.ui.fragmentnew.HomeFragmentV3;
import cn.fenrator.dcb.ui.fragmentnew.MyFragmentV3;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 预览页面配置效果
 */
@Route(path = "/dcb/PrePage")
public class PrePageActivity extends BaseBindActivity {

    @Autowired
    public String pageId;
    @Autowired
    public String pageConfigId;
    /**
     * Read from the extra named "type", not "pageType"; it must be non-null before
     * initEventAndData runs, since createPageFragment calls equals and contains on it.
     */
    @Autowired
    public String pageType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_page;
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://PrePage");
        setPageTitle("运营配置预览页面");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.pre_page_view, createPageFragment(), "PrePage");
        // Lets the commit go through even after the activity state has been saved, at the cost of
        // the addition possibly being lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private BaseBindFragment createPageFragment() {
        // homePage and myPage need an exact match while the later checks use contains, so
        // "governmentAffairsPageX" still opens DoWorkFragment; any other type falls back to
        // CommonFragment.
        if (pageType.equals("homePage")) {
            return createHomeFragment();
        } else if (pageType.equals("myPage")) { //我的
            return MyFragmentV3.newInstance(pageId, pageConfigId, true);
        } else if (pageType.contains("governmentAffairsPage")) { //政务
            return DoWorkFragment.newInstance(pageId, pageConfigId, true);
        } else if (pageType.contains("homeDuoCaiGuiZhou")) { // 贵州多彩图
            return ChinaPageFragment.newInstance(pageId, pageConfigId, true);
        } else {
            return CommonFragment.newInstance(pageId, pageConfigId, true);
        }
    }

    private HomeFragmentV3 createHomeFragment() {
        HomeFragmentV3 fragment = new HomeFragmentV3();

        // The home fragment takes its ids through arguments instead of newInstance, together with
        // a fixed showType of "PrePage".
        Bundle bundle = new Bundle();
        bundle.putString("pageId", pageId);
        bundle.putString("pageConfigId", pageConfigId);
        bundle.putString("showType", "PrePage");
        bundle.putInt("pageIndex", 999);
        fragment.setArguments(bundle);
        fragment.setPageState(pageId);
        return fragment;
    }

}

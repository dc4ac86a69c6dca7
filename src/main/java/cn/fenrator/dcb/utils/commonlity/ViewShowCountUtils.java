/*
 * Counts how often list items come into view and reports each counted exposure to the Statistics
 * aspect. The bind methods attach scroll listeners, and in one case an app bar listener. When
 * scrolling stops they reset and start a countdown timer, and any other scroll state calls finish
 * on it. When the countdown ends, reportVisibleItems walks the visible adapter positions.
 * checkItemExposure then filters each item view by visibility and vertical position, and
 * exposureUpdate adds one to a per-key tally. The tally, the firstScroll flag and the two timers
 * are shared by every listener bound on one instance.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.gov.GovLifeAdapter;
import cn.fenrator.dcb.adapter.search.SearchChinaAdapter;
import cn.fenrator.dcb.adapter.search.SearchHotAdapter;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.ScreenUtils;
import cn.fenrator.dcb.common.utils.counttimer.CountTimer;
import cn.fenrator.dcb.common.utils.counttimer.CountTimerListener;
import cn.fenrator.dcb.entity.CommonStationEntity;
import cn.fenrator.dcb.entity.HomeTopMultipleEntity;
import cn.fenrator.dcb.entity.MultipleTabEntity;
import cn.fenrator.dcb.listener.AppBarStateChangeListener;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.search.SearchListBean;
import cn.fenrator.dcb.ui.fragment.DoWorkFragment;
import cn.fenrator.dcb.ui.fragment.gov.LifeServieFragment;
import cn.fenrator.dcb.ui.fragment.gov.ShipStoreFragment;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.appbar.AppBarLayout;

import org.aspectj.runtime.reflect.Factory;

import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;

/**
 * One instance holds the state for every listener it binds, so two bindings on the same instance
 * share firstScroll, the tally and the timers.
 */
public class ViewShowCountUtils {

    // AspectJ 织入使用的连接点静态信息
    private static final JoinPoint.StaticPart exceptionPointcutAppBar;
    private static final JoinPoint.StaticPart exceptionPointcutVisibleItems;
    /**
     * Describes the execution of exposureUpdate; it is passed with the call arguments on every
     * call so the aspect gets a join point for that call.
     */
    private static final JoinPoint.StaticPart exposureUpdatePointcut;

    static {
        // Runs once when the class loads, so all three static parts exist before any method needs
        // them. The two printStackTrace parts go to the catch blocks of bindAppBarListener and
        // reportVisibleItems.
        Factory factory = new Factory("ViewShowCountUtils.java", ViewShowCountUtils.class);
        exceptionPointcutAppBar = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 207);
        exceptionPointcutVisibleItems = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 456);
        exposureUpdatePointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "exposureUpdate", "cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils",
                "java.lang.Object:android.view.View", "itemEntity:view", "", "void"), 489);
    }

    /**
     * Set to false by the first onScrolled report in any bound listener and never set back, so the
     * immediate report happens once per instance, not once per list.
     */
    private boolean firstScroll = true;
    /**
     * Exposure count per key. Every bind method clears it, so a later bind throws away the counts
     * gathered under earlier ones.
     */
    private ConcurrentHashMap<String, Integer> exposureCounts = new ConcurrentHashMap<>();
    /**
     * Timer used by bindRecyclerListener and bindSingleListListener. It is created on the first
     * idle state and then reused.
     */
    private CountTimer recyclerCountTimer;
    /**
     * Timer used by bindScrollListener and bindAppBarListener. In bindAppBarListener both the list
     * listener and the app bar listener drive this one timer.
     */
    private  CountTimer fragmentCountTimer;

    /**
     * 合并所有列曝光位置
     */
    private int[] mergeVisibleRange(int[] firstPositions, int[] lastPositions) {
        // Takes the smallest first position and the largest last position across all spans. For
        // example, firsts {4, 3} and lasts {9, 10} give {3, 10}. Index 0 seeds the search, so both
        // arrays need at least one entry.
        int first = firstPositions[0];
        int last = lastPositions[0];

        // 合并所有列的曝光范围
        for (int i = 1; i < firstPositions.length; i++) {
            if (first > firstPositions[i]) {
                first = firstPositions[i];
            }
        }
        for (int i = 1; i < lastPositions.length; i++) {
            if (last < lastPositions[i]) {
                last = lastPositions[i];
            }
        }

        return new int[]{first, last};
    }

    /**
     * 获取GridLayoutManager的可见范围
     */
    private int[] getGridVisibleRange(GridLayoutManager layoutManager) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        return new int[]{firstPosition, lastPosition};
    }


    /**
     *  获取线性布局的可见范围
     * @param layoutManager 线性布局管理器
     * @return 第一个与最后一个可见位置
     */
    private int[] getLinearVisibleRange(LinearLayoutManager layoutManager) {
        // findFirst/LastVisibleItemPosition return RecyclerView.NO_POSITION (-1) when no item is
        // laid out.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        return new int[]{firstPosition, lastPosition};
    }

    /**
     * 获取StaggeredGridLayoutManager的可见范围
     */
    private int[] getStaggeredVisibleRange(StaggeredGridLayoutManager layoutManager) {
        // Each array has one slot per span, because findFirst/LastVisibleItemPositions fill one
        // entry per span.
        int[] firstPositions = new int[layoutManager.getSpanCount()];
        int[] lastPositions = new int[layoutManager.getSpanCount()];


        layoutManager.findFirstVisibleItemPositions(firstPositions);

        layoutManager.findLastVisibleItemPositions(lastPositions);

        // 合并所有列的曝光范围
        return mergeVisibleRange(firstPositions, lastPositions);
    }

    /**
     * 检查单个 Item 的曝光状态
     */
    private void checkItemExposure(View itemView, Object itemEntity) {
        // findViewByPosition gives null for positions with no attached view, so those positions
        // are skipped here.
        if (itemView == null) return;


        // 基础可见性检查
        if (itemView.getVisibility() != View.VISIBLE || !itemView.isShown() || !itemView.getGlobalVisibleRect(new Rect()))
            return;

        // 控制曝光区域 Y轴 上下浮动
        int top = itemView.getTop(),between= (int) itemView.getHeight() / 2,locationHeight= DensityUtils2.dp2px( 25.0F),screenHeight = ScreenUtils.getScreenHeight(itemView.getContext());
        // top comes from getTop, which is relative to the list, while screenHeight is the whole
        // screen. An item more than half its height above the list top is dropped. With a height
        // of 200, between is 100, so top = -150 returns and top = -80 passes.
        if (top < 0)
        { // 上部超出范围
            if (Math.abs(top) > between) return;
        }
        // Items whose top lies too far down are dropped as well. With a screen of 2000, between of
        // 100 and 25 dp at 75 px, the cutoff is 1825, so top = 1830 returns.
        if (top > screenHeight - between - locationHeight)
        { // 顶部位置大于 屏幕高度 - 高度/2 - 25
            return;
        }

        // Only items that pass every check are counted and sent to the aspect.
        exposureUpdate(itemEntity,itemView);
    }


    /**
     * 计时结束后上报列表及当前页面列表的曝光
     */
    private void startGovTimer(long countTime,RecyclerView lifeRecycler, DoWorkFragment homeFragment){
        // Replaces fragmentCountTimer with a countdown of countTime ms that ticks every second.
        // Only onFinish does any work, reporting lifeRecycler first and then the host fragment's
        // own list.
        fragmentCountTimer  = new CountTimer(countTime, 1000);
        fragmentCountTimer.setListener(new CountTimerListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                LogUtils.dTag("HXSTIMER","2s时间到了gov");
                reportVisibleItems(lifeRecycler);
                // homeFragment must not be null here. A null list returned by getRecyclerView is
                // ignored by reportVisibleItems.
                reportVisibleItems(homeFragment.getRecyclerView());

            }
        });
        fragmentCountTimer.start();
    }


    /**
     * Works like startGovTimer, but when the countdown ends it reports homeRecycler and then the
     * list of the selected tab. Position 0 or below is cast to LifeServieFragment and any higher
     * position to ShipStoreFragment, so the host's fragments must follow that order or the cast
     * throws.
     */
    private void startFragmentTimer(long countTime,RecyclerView homeRecycler, DoWorkFragment homeFragment){
        fragmentCountTimer  = new CountTimer(countTime, 1000);
        fragmentCountTimer.setListener(new CountTimerListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                LogUtils.dTag("HXSTIMER","2s时间到了gov");
                reportVisibleItems(homeRecycler);

                // The tab is read when the countdown ends, not when it starts, so switching tabs
                // during the wait reports the new tab.
                int tabPosition = homeFragment.currentTabPosition;
                if (tabPosition<=0)
                {
                    LifeServieFragment lifeFragment = (LifeServieFragment) homeFragment.fragments.get(tabPosition);
                    reportVisibleItems(lifeFragment.getLifeRecycle());
                }else
                {
                    ShipStoreFragment storeFragment = (ShipStoreFragment) homeFragment.fragments.get(tabPosition);
                    reportVisibleItems(storeFragment.getShipeRecycle());
                }


            }
        });
        fragmentCountTimer.start();
    }

    /**
     * Uses recyclerCountTimer rather than fragmentCountTimer, so it runs apart from the fragment
     * timers. When rcDiscoveryModule is null only rcHomeBanner is reported.
     */
    private void startDualListTimer(long countTime,RecyclerView rcHomeBanner,RecyclerView rcDiscoveryModule){
        recyclerCountTimer  = new CountTimer(countTime, 1000);
        recyclerCountTimer.setListener(new CountTimerListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                reportVisibleItems(rcHomeBanner);
                if (rcDiscoveryModule !=null)
                    reportVisibleItems(rcDiscoveryModule);
            }
        });
        recyclerCountTimer.start();
    }

    /**
     * Picks a key from the runtime type of the entity and adds one to that key's count, starting a
     * new key at 1. For example, three HomeTopMultipleEntity exposures leave mk_home_top_01 at 3.
     * Entities of other types, such as SearchListBean from SearchChinaAdapter, change no count but
     * still reach the aspect.
     */
    public void exposureUpdate(Object itemEntity,View itemView){
        // The join point is created before the try block so that the finally block always has it.
        JoinPoint joinPoint = Factory.makeJP(exposureUpdatePointcut, this, this, itemEntity, itemView);
        try {
            // 数据统计
            String showKey = "";
            if (itemEntity instanceof HomeTopMultipleEntity)
            {
                showKey = "mk_home_top_01";
                exposureCounts.put(showKey, exposureCounts.containsKey(showKey) ? exposureCounts.get(showKey) + 1 : 1);

            }else if (itemEntity instanceof ModuleDataBean)
            {
                // Module items are counted by module number, so each module keeps its own tally.
                // ConcurrentHashMap rejects null keys, so a null module number throws
                // NullPointerException, and the finally block still runs.
                showKey = ((ModuleDataBean) itemEntity).getModuleNo();
                exposureCounts.put(showKey, exposureCounts.containsKey(showKey) ? exposureCounts.get(showKey) + 1 : 1);

            }else if (itemEntity instanceof MultipleTabEntity)
            {
                showKey = "mk_home_feed";
                exposureCounts.put(showKey, exposureCounts.containsKey(showKey) ? exposureCounts.get(showKey) + 1 : 1);

            }else if (itemEntity instanceof CommonStationEntity)
            {
                showKey = "mk_common_station";
                exposureCounts.put(showKey, exposureCounts.containsKey(showKey) ? exposureCounts.get(showKey) + 1 : 1);

            }else if (itemEntity instanceof ServiceListBean)
            {
                exposureCounts.put("",exposureCounts.containsKey("")?exposureCounts.get("")+1:1);

            }

            String countText = showKey+"----出现次数："+ exposureCounts.get(showKey);
        } finally {
            // Sits in finally so Statistics gets the join point whether or not the counting
            // throws.
            Statistics.aspectOf().onEexposureUpdate(joinPoint);
        }
    }

    /**
     * 遍历可视区域范围内的条目并检查其曝光。
     * @param recyclerView 需要检查的列表
     */
    public void reportVisibleItems(RecyclerView recyclerView) {
        // Lists that are null, hidden or fully off screen are skipped before the layout manager is
        // touched.
        if (recyclerView == null) return;

        // 基础可见性检查
        if (recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect()))
            return;

        try {
            // Both positions start at 0, so with a layout manager that none of the branches
            // handles, the loop checks only position 0.
            int firstPosition = 0,lastPosition = 0;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // 线性布局处理
                int[] xxArray = getLinearVisibleRange((LinearLayoutManager) layoutManager);
                firstPosition = xxArray[0];
                lastPosition = xxArray[1];
            } else if (layoutManager instanceof GridLayoutManager) {
                // 网格布局处理
                int[] xxArray = getGridVisibleRange((GridLayoutManager) layoutManager);
                firstPosition = xxArray[0];
                lastPosition = xxArray[1];
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // 瀑布流布局处理
                int[] xxArray = getStaggeredVisibleRange((StaggeredGridLayoutManager) layoutManager);
                firstPosition = xxArray[0];
                lastPosition = xxArray[1];
            }

            // 遍历可见项
            for (int i = firstPosition; i <= lastPosition; i++) {
                //多数据处理
                if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof BaseMultiItemQuickAdapter) {
                    // Only this branch checks i against the data size, which guards against data
                    // being cleared while a scroll is in progress.
                    BaseMultiItemQuickAdapter tmpAdapter = (BaseMultiItemQuickAdapter) recyclerView.getAdapter();
                    // 防止滑动过程中数据被清除数据
                    if (i< tmpAdapter.getData().size())
                    {
                        MultiItemEntity multiEntity = (MultiItemEntity) tmpAdapter. getItem(i);
                        // 实际适配器应该能获取到数据项
                        checkItemExposure(layoutManager.findViewByPosition(i), multiEntity);
                    }
                } else if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof GovLifeAdapter) {
                    // 单列数据处理
                    GovLifeAdapter tmpLifeAdapter = (GovLifeAdapter) recyclerView.getAdapter();
                    // GovLifeAdapter items are cast to MultiItemEntity. exposureUpdate counts them
                    // only when they match one of the types it knows.
                    MultiItemEntity tmpEntity = (MultiItemEntity) tmpLifeAdapter.getItem(i);
                    checkItemExposure(layoutManager.findViewByPosition(i), tmpEntity);
                } else if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof SearchHotAdapter) {
                    // 单列数据处理
                    ServiceListBean multiEntity =  (ServiceListBean) ((SearchHotAdapter) recyclerView.getAdapter()).getItem(i);
                    checkItemExposure(layoutManager.findViewByPosition(i), multiEntity);
                } else if (recyclerView.getAdapter() != null && recyclerView.getAdapter() instanceof SearchChinaAdapter) {
                    // 单列数据处理
                    SearchListBean multiEntity =  (SearchListBean) ((SearchChinaAdapter) recyclerView.getAdapter()).getItem(i);
                    checkItemExposure(layoutManager.findViewByPosition(i), multiEntity);
                }
            }
        }
        catch (Exception e) {
            // Any exception, including a failed cast, is passed to the Statistics aspect with this
            // catch block's static part and then printed. The positions after the failing one are
            // not checked.
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(exceptionPointcutVisibleItems,this,e));
            e.printStackTrace();
        }
    }

    // 初始化设置监听器
    public void bindScrollListener(RecyclerView homeRecycler,Fragment fragment) {
        // fragment must be a DoWorkFragment, or this cast throws ClassCastException before any
        // listener is added.
        DoWorkFragment homeFragment = (DoWorkFragment) fragment;
        // 防止重复数据操作
        exposureCounts.clear();
        // 滚动状态监听
        homeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // On idle, the timer is created on first use (it starts itself) and then reset and
                // started, so every stop restarts the full 2 s wait. Any other state calls finish
                // on the pending timer.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (fragmentCountTimer==null)
                    {
                        startGovTimer(2000L,recyclerView, homeFragment);

                    }
                    // This also runs right after the timer is created, because the new timer is no
                    // longer null.
                    if (fragmentCountTimer!=null)
                    {
                        fragmentCountTimer.reset();
                        fragmentCountTimer.start();
                    }


                } else {

                    if (fragmentCountTimer!=null)
                    {
                        fragmentCountTimer.finish();
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first scroll event reports at once, without waiting for the timer. It
                // also reports the selected tab's list, which is chosen the same way as in
                // startFragmentTimer.
                if (firstScroll)
                {
                    reportVisibleItems(recyclerView);



                    int tabPosition = homeFragment.currentTabPosition;
                    if (tabPosition<=0)
                    {
                        LifeServieFragment lifeFragment = (LifeServieFragment) homeFragment.fragments.get(tabPosition);
                        reportVisibleItems(lifeFragment.getLifeRecycle());
                    }else
                    {
                        ShipStoreFragment storeFragment = (ShipStoreFragment) homeFragment.fragments.get(tabPosition);
                        reportVisibleItems(storeFragment.getShipeRecycle());
                    }

                    firstScroll = false;

                }

            }
        });
    }

    /**
     * Works like bindScrollListener with a 1 s wait and startFragmentTimer. It also restarts the
     * shared timer when the app bar settles in State.IDLE and calls finish on it in any other
     * state. The try block covers only the registration of the listeners, not exceptions thrown
     * later inside their callbacks.
     */
    public void bindAppBarListener(AppBarLayout appBarLayout,RecyclerView homeRecycler,DoWorkFragment mainHomeFragment) {

        try {
            exposureCounts.clear();
            // 滚动状态监听
            homeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        if (fragmentCountTimer == null) {
                            startFragmentTimer(1000L, recyclerView, mainHomeFragment);
                        }
                        if (fragmentCountTimer != null) {
                            fragmentCountTimer.reset();
                            fragmentCountTimer.start();
                        }

                    } else {
                        if (fragmentCountTimer != null) {
                            fragmentCountTimer.finish();
                        }
                    }

                }


                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (firstScroll)
                    {
                        reportVisibleItems(recyclerView);
                        int tabPosition = mainHomeFragment.currentTabPosition;
                        if (tabPosition<=0)
                        {
                            LifeServieFragment lifeFragment = (LifeServieFragment) mainHomeFragment.fragments.get(tabPosition);
                            reportVisibleItems(lifeFragment.getLifeRecycle());
                        }else
                        {
                            ShipStoreFragment storeFragment = (ShipStoreFragment) mainHomeFragment.fragments.get(tabPosition);
                            reportVisibleItems(storeFragment.getShipeRecycle());
                        }
                        firstScroll = false;

                    }

                }
            });


            // 顶部AppBar滚动监听
            appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {


                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {

                    // The app bar state follows the same rule as the list scroll state, so both
                    // sources reset one countdown.
                    if (state == State.IDLE) {

                        if (fragmentCountTimer == null) {
                            startFragmentTimer(1000L, homeRecycler, mainHomeFragment);
                        }
                        if (fragmentCountTimer != null) {
                            fragmentCountTimer.reset();
                            fragmentCountTimer.start();
                        }

                    } else {
                        if (fragmentCountTimer != null) {
                            fragmentCountTimer.finish();
                        }
                    }

                }

            });

        } catch (Exception e) {
            // A registration failure is passed to the aspect with the app bar static part and then
            // printed, so the method returns normally.
            Statistics.aspectOf().anyFuncThrows(Factory.makeJP(exceptionPointcutAppBar,this,e));
            e.printStackTrace();

        }

    }

    /**
     * A listener is added only if rcHomeBanner is not null and is VISIBLE at bind time, so a list
     * that becomes visible later gets none. It waits 1 s through startDualListTimer.
     */
    public void bindRecyclerListener(RecyclerView rcHomeBanner, RecyclerView rcDiscoveryModule) {
        // 防止重复数据操作
        exposureCounts.clear();

        if (rcHomeBanner!=null && rcHomeBanner.getVisibility()==View.VISIBLE)
        {
            // 滚动状态监听
            rcHomeBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        if (recyclerCountTimer==null)
                        {
                            startDualListTimer(1000L,recyclerView,rcDiscoveryModule);

                        }
                        if (recyclerCountTimer!=null)
                        {
                            recyclerCountTimer.reset();
                            recyclerCountTimer.start();
                        }


                    } else {
                        if (recyclerCountTimer!=null)
                            recyclerCountTimer.finish();
                    }

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The first scroll reports only rcHomeBanner at once. rcDiscoveryModule is
                    // reported only when the timer ends.
                    if (firstScroll)
                    {
                        reportVisibleItems(recyclerView);
                        firstScroll = false;
                    }

                }
            });
        }
    }

    /**
     * The single-list form of bindRecyclerListener. It has the same visibility condition at bind
     * time and uses startListTimer.
     */
    public void bindSingleListListener(RecyclerView rcHomeBanner) {

        // 防止重复数据操作
        exposureCounts.clear();
        if (rcHomeBanner!=null && rcHomeBanner.getVisibility()==View.VISIBLE)
        {
            // 滚动状态监听
            rcHomeBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        // On idle, the timer is created once and then reset and started. Any other
                        // scroll state calls finish on it.
                        if (recyclerCountTimer==null)
                            startListTimer(1000L,recyclerView);

                        if (recyclerCountTimer!=null)
                        {
                            recyclerCountTimer.reset();
                            recyclerCountTimer.start();
                        }


                    } else {
                        if (recyclerCountTimer!=null)
                            recyclerCountTimer.finish();
                    }

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (firstScroll)
                    {
                        reportVisibleItems(recyclerView);
                        firstScroll = false;
                    }

                }
            });
        }
    }

    /**
     * Replaces recyclerCountTimer with a countdown that ticks every second. When it ends it
     * reports only the list it was given.
     */
    private void startListTimer(long countTime, RecyclerView rcHomeBanner) {
        recyclerCountTimer  = new CountTimer(countTime, 1000);
        recyclerCountTimer.setListener(new CountTimerListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                LogUtils.dTag("HXSTIMER","2s时间到了");
                reportVisibleItems(rcHomeBanner);

            }
        });
        recyclerCountTimer.start();
    }
}

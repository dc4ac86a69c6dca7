/*
 * Holds a tab strip and a ViewPager whose pages are ChildRecyclerView subclasses, and rebuilds
 * both from either a MultipleTabEntity (CategoryView pages, drawable indicator) or a
 * GovDoworkTabEntity (GovServiceView pages, colored bar indicator). bindData sets tabStyle, reuses
 * pages cached by title, creates one custom tab per entry and installs a pager adapter. The
 * constructor's listeners keep tab and page in step: selecting a tab moves the pager and restyles
 * the tab, and a page change updates currentRecycler and posts tab events on the EventBus. Outside
 * code reads the shown page through getCurrentRecycler. Tab selections are also logged on a
 * background thread.
 */
package cn.fenrator.dcb.adapter.multi;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.ScreenUtils;
import cn.fenrator.dcb.entity.GovDoworkTabEntity;
import cn.fenrator.dcb.entity.GovSpecialEntity;
import cn.fenrator.dcb.entity.MultipleTabEntity;
import cn.fenrator.dcb.event.FeedTabChangeEvent;
import cn.fenrator.dcb.event.FeedTabSwichEvent;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.ui.view.me.CategoryView;
import cn.fenrator.dcb.ui.view.me.ChildRecyclerView;
import cn.fenrator.dcb.ui.view.me.GovServiceView;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

import org.greenrobot.eventbus.EventBus;

public class SimpleCategoryViewHolder extends BaseViewHolderEx
{
    public TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Pages keyed by tab title, or by root category text for government tabs; kept across bindData
     * calls so matching pages can be reused.
     */
    HashMap<String, ChildRecyclerView> categoryCache = new HashMap<>();
    /**
     * Page currently shown; set by bindData and onPageSelected.
     */
    private ChildRecyclerView currentRecycler;
    /**
     * Index of the last page that posted a FeedTabChangeEvent; starting at -1 lets the first
     * selection post, given the page has an adapter.
     */
    private int lastPageIndex = -1;
    /**
     * Pages in tab order, rebuilt on every bindData; index i belongs to tab i.
     */
    ArrayList<ChildRecyclerView> pageViews = new ArrayList<>();
    /**
     * 1 for MultipleTabEntity, which draws the indicator as a drawable; 2 for GovDoworkTabEntity,
     * which draws it as a background color. The tab listeners read it to style tabs the same way
     * bindData did.
     */
    private int tabStyle = 1;
    /**
     * Page to show after binding; a negative value means the first bind takes the pager's current
     * item, and from then on that value is kept.
     */
    private int initialPosition = -1;
    /**
     * Listener that lets pager swipes select the matching tab; replaced on each bindData.
     */
    private TabLayout.TabLayoutOnPageChangeListener tabPageListener;

    public SimpleCategoryViewHolder(@NonNull View itemView)
    {
        super(itemView);
        tabLayout = itemView.findViewById(R.id.tabs);
        viewPager = itemView.findViewById(R.id.viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(@NonNull TabLayout.Tab tab)
            {
                // Changing the pager's item triggers onPageSelected, which updates currentRecycler
                // and posts the tab events.
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getCustomView() != null)
                {
                    ImageView tabImage = tab.getCustomView().findViewById(R.id.mk_tab_iv);
                    if (tabImage != null)
                    {
                        // Restyles the selected tab's indicator the same way bindData drew the
                        // first tab for this tabStyle; the text grows from 16 to 18 dp and turns
                        // bold.
                        if (tabStyle == 1)
                        {
                            tabImage.setImageResource(R.drawable.common_mk_tab_indicator);
                        }
                        else
                        {
                            tabImage.setBackgroundColor(Color.parseColor("#2F83FB"));
                        }

                    }
                    TextView tabName = tab.getCustomView().findViewById(R.id.mk_tab_tv);
                    if (tabName != null)
                    {
                        tabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        tabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    new Thread(() ->
                    {
                        // A null common-params map skips logging; otherwise it is copied so the
                        // per-click keys do not land in the shared map.
                        WeakHashMap map = Statistics.getCommonParams(true);
                        if (map == null)
                        {
                            return;
                        }
                        map = new WeakHashMap<>(map);
                        // The key carries the tab index, e.g. the tab at position 2 gives
                        // feed_flow_tab_position_2; the value is the tab text, or NONE without a
                        // text view.
                        map.put("control_id", "feed_flow_tab_position_" + tab.getPosition());
                        if (tabName != null)
                        {
                            map.put("control_value", tabName.getText().toString());
                        }
                        else
                        {
                            map.put("control_value", "NONE");
                        }
                        map.put("event_type", "click");
                        LogUtils2.logVerbose("click->" + map);
                        // The record is always logged verbosely but passed to Countly.sharedInstance().recordEvent only when
                        // ServerUrls.hasSystemProxy() returns false.
                        if (!ServerUrls.hasSystemProxy())
                        {
                            Countly.sharedInstance().recordEvent("click", map, 1);
                        }
                    }).start();

                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab)
            {
                // Undoes what onTabSelected set: clears the indicator in the way matching tabStyle
                // and returns the text to 16 dp normal.
                if (tab.getCustomView() != null)
                {
                    ImageView tabImage = tab.getCustomView().findViewById(R.id.mk_tab_iv);
                    if (tabImage != null)
                    {
                        if (tabStyle == 1)
                        {
                            tabImage.setImageResource(0);
                        }
                        else
                        {
                            tabImage.setBackgroundResource(0);
                        }
                    }
                    TextView tabName = tab.getCustomView().findViewById(R.id.mk_tab_tv);
                    if (tabName != null)
                    {
                        tabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        tabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab)
            {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // pageViews is empty until bindData adds tabs; in that case currentRecycler keeps
                // its previous value.
                if (!pageViews.isEmpty())
                {
                    currentRecycler = pageViews.get(position);
                }
                // Moves the show-count listener to the newly shown page.
                new ViewShowCountUtils().bindSingleListListener(currentRecycler);
                // A change event is posted only for an index other than the last one posted and
                // only when the page has an adapter; e.g. going from 0 to 1 posts it for 1 and
                // records 1. FeedTabSwichEvent is posted on every selection.
                if (lastPageIndex != position && getCurrentRecycler().getAdapter() != null)
                {
                    EventBus.getDefault().post(new FeedTabChangeEvent(position));
                    lastPageIndex = position;
                }
                EventBus.getDefault().post(new FeedTabSwichEvent(position));

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    /**
     * Rebuilds tabs and pages from a MultipleTabEntity or GovDoworkTabEntity; any other object
     * only rebinds the show-count listener on the current page.
     */
    public void bindData(Object obj)
    {
        if (obj instanceof MultipleTabEntity)
        {
            tabStyle = 1;
            MultipleTabEntity data = (MultipleTabEntity) obj;
            pageViews.clear();
            // The cache is dropped whole only when it holds more pages than there are tabs, e.g. 5
            // cached against 3 tabs; with equal or fewer it is kept so pages with matching titles
            // are reused.
            if (data.getTabList() != null && categoryCache.size() > data.getTabList().size())
            {
                categoryCache.clear();
            }
            tabLayout.removeAllTabs();
            if (data.getTabList() != null && data.getTabList().size() > 0)
            {
                int i = 0;
                for (MultipleTabEntity.TabListBean item : data.getTabList())
                {
                    CategoryView subView = (CategoryView) categoryCache.get(item.getTitle());
                    // A cached page is reused only while it is still attached to this pager;
                    // otherwise a new one replaces it in the cache.
                    if (subView == null || subView.getParent() != viewPager)
                    {
                        subView = new CategoryView(viewPager.getContext());
                        categoryCache.put(item.getTitle(), subView);
                    }
                    pageViews.add(subView);
                    //添加带自定义布局的Tab
                    TabLayout.Tab tab = tabLayout.newTab();
                    View tabView = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.common_mk_tab_layout, null);
                    TextView tabText = tabView.findViewById(R.id.mk_tab_tv);
                    ImageView tabImage = tabView.findViewById(R.id.mk_tab_iv);
                    // Only the first tab shows the indicator at build time; later changes come
                    // from the tab listener.
                    if (i != 0)
                    {
                        //非默认显示的Tab隐藏指示器（只显示一个指示器）
                        tabImage.setImageResource(0);
                    }
                    else
                    {
                        tabImage.setImageResource(R.drawable.common_mk_tab_indicator);
                    }
                    tabText.setText(item.getTitle());
                    tab.setCustomView(tabView);
                    tabLayout.addTab(tab);
                    i++;
                }
                // The cast requires the tab strip's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
                int screemWidth = ScreenUtils.getScreenWidth(tabLayout.getContext());
                // Each tab is given 115 dp and the strip is capped at the screen width, e.g. 3
                // tabs take 345 dp, while many tabs stop at the screen's width.
                int tabsWidth = data.getTabList().size() * DensityUtils2.dp2px(115.0F);
                layoutParams.width = Math.min(tabsWidth,screemWidth);
                tabLayout.setLayoutParams(layoutParams);
                // On the first bind with no position set, the pager's current item becomes the
                // start page.
                if (initialPosition < 0)
                {
                    initialPosition = viewPager.getCurrentItem();
                }
                // initialPosition must be below the tab count here, as it indexes pageViews
                // without clamping.
                currentRecycler = pageViews.get(initialPosition);
                viewPager.setAdapter(new CategoryPagerAdapter(pageViews, data.getTabList()));
                // Lets swipes on the pager select the matching tab, the reverse of the tab
                // listener moving the pager.
                if (tabPageListener != null)
                {
                    viewPager.removeOnPageChangeListener(tabPageListener);
                }
                tabPageListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
                viewPager.addOnPageChangeListener(tabPageListener);
                viewPager.setCurrentItem(initialPosition);
            }
        }
        else if (obj instanceof GovDoworkTabEntity)
        {
            tabStyle = 2;
            GovDoworkTabEntity data = (GovDoworkTabEntity) obj;
            pageViews.clear();
            if (data.getTabs() != null && categoryCache.size() > data.getTabs().size())
            {
                categoryCache.clear();
            }
            tabLayout.removeAllTabs();
            // Fixed mode with fill gravity spreads the government tabs evenly across the strip.
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewPager.setBackgroundColor(Color.parseColor("#F5F5F5"));
            if (data.getTabs() != null && data.getTabs().size() > 0)
            {
                int i = 0;
                for (GovSpecialEntity govSpecialEntity : data.getTabs())
                {
                    int serviceStyle = 1;
                    // The first service's type picks the page style: a ModuleDataBean gives 2,
                    // anything else 1. Each tab's service list must hold at least one element.
                    if (govSpecialEntity.getServiceList().get(0) instanceof ModuleDataBean)
                    {
                        serviceStyle = 2;
                    }
                    GovServiceView subView = (GovServiceView) categoryCache.get(govSpecialEntity.getRootCategoryIdMsg());
                    if (subView == null || subView.getParent() != viewPager)
                    {
                        subView = new GovServiceView(viewPager.getContext(), serviceStyle, data.getIcon());
                        categoryCache.put(govSpecialEntity.getRootCategoryIdMsg(), subView);
                    }
                    pageViews.add(subView);
                    //添加带自定义布局的Tab
                    TabLayout.Tab tab = tabLayout.newTab();
                    // Inflated against tabLayout without attaching, so the root's layout
                    // attributes are kept.
                    View tabView = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.common_mk_tab_layout, tabLayout, false);
                    TextView tabText = tabView.findViewById(R.id.mk_tab_tv);
                    ImageView tabImage = tabView.findViewById(R.id.mk_tab_iv);
                    // The minimum size gives the bar indicator 32 by 4 dp, since no image is set
                    // on it.
                    tabImage.setMinimumWidth(DensityUtils2.dp2px(32.0F));
                    tabImage.setMinimumHeight(DensityUtils2.dp2px(4.0F));
                    tabImage.setImageResource(0);

                    if (i != 0)
                    {
                        //非默认显示的Tab隐藏指示器（只显示一个指示器）
                        tabImage.setBackgroundResource(0);
                    }
                    else
                    {
                        tabImage.setBackgroundColor(Color.parseColor("#2F83FB"));
                    }
                    tabText.setText(govSpecialEntity.getRootCategoryIdMsg());
                    tab.setCustomView(tabView);
                    tabLayout.addTab(tab);
                    i++;
                }
                if (initialPosition < 0)
                {
                    initialPosition = viewPager.getCurrentItem();
                }
                currentRecycler = pageViews.get(initialPosition);
                viewPager.setAdapter(new DoworkGovAdapter(pageViews, data.getTabs()));
                if (tabPageListener != null)
                {
                    viewPager.removeOnPageChangeListener(tabPageListener);
                }
                tabPageListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
                viewPager.addOnPageChangeListener(tabPageListener);
                viewPager.setCurrentItem(initialPosition);
            }
        }
        // Runs for every call, including objects of neither type, so the show-count listener
        // follows the current page.
        new ViewShowCountUtils().bindSingleListListener(currentRecycler);
    }

    /**
     * Forces the next bindData to create new pages for every tab.
     */
    public void clearCache()
    {
        categoryCache.clear();
    }

    public ChildRecyclerView getCurrentRecycler()
    {
        return currentRecycler;
    }

    /**
     * Takes effect on the next bindData, where it overrides the pager's current item as the start
     * page.
     */
    public void setInitialPosition(int initialPosition)
    {
        this.initialPosition = initialPosition;
    }
}

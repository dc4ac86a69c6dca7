/*
 * Runs a search screen in three states: a landing panel when the input is empty, a suggestion list
 * while typing, and a results view after a keyword is submitted. The landing panel shows saved
 * history, hot and most-searched entries, and module content from the server. Typing asks the
 * server for matching titles. Submitting by the keyboard action, the search button, a suggestion
 * or a label either hosts one SearchChinaFragment when entry is "china", or fetches a tab list
 * once and shows one SearchFragment per tab in a ViewPager. The shared state is keyword, the
 * suppressTextWatcher flag (which stops programmatic setText calls from triggering suggestion
 * lookups), and tabLoadedPositions (which records the tabs already refreshed for the current
 * search).
 */
package cn.fenrator.dcb.activity.baseService;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.multi.MultiTypeAdapter;
import cn.fenrator.dcb.adapter.search.AllViewPagerAdapter;
import cn.fenrator.dcb.adapter.search.SearchContentAdapterV3;
import cn.fenrator.dcb.adapter.search.SearchHotAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.event.SelectTabEvent;
import cn.fenrator.dcb.model.CommonLableBean;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.SearchHomeBean;
import cn.fenrator.dcb.model.SearchTabBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.search.SearchKeyBean;
import cn.fenrator.dcb.model.search.SearchSceneBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.ui.fragment.search.SearchChinaFragment;
import cn.fenrator.dcb.ui.fragment.search.SearchFragment;
import cn.fenrator.dcb.ui.view.CommonLableView;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.commonlity.ActivityMonitor;
import cn.fenrator.dcb.utils.commonlity.ControlUrlBuilder;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.tencent.smtt.utils.Md5Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/dcb/searchApps")
public class BaseSearchActivityV3 extends BaseBindActivity implements TextWatcher, CommonLableView.OnItemClickListener2,
        TextView.OnEditorActionListener, OnItemClickListener {

    @BindView(R.id.activity_base_search)
    TextView baseSearchView;
    @BindView(R.id.activity_base_search_history_img)
    TextView activityBaseSearchHistoryImg;
    @BindView(R.id.activity_base_search_history_lable)
    CommonLableView activityBaseSearchHistoryLable;
    @BindView(R.id.search_hot_recyclerview)
    RecyclerView activitBaseSearchHotLable;
    @BindView(R.id.activity_base_search_most_lable)
    CommonLableView activityBaseSearchMostLable;
    @BindView(R.id.activity_base_search_del)
    ImageView searchDel;
    @BindView(R.id.search_RrecyclerView)
    RecyclerView search_RrecyclerView;
    @BindView(R.id.search_Viewpager)
    ViewPager search_Viewpager;
    @BindView(R.id.search_tabLayout)
    TabLayout search_tabLayout;
    @BindView(R.id.activity_base_search_history)
    LinearLayout activityBaseSearchHistory;
    @BindView(R.id.activity_base_search_history_name)
    TextView activityBaseSearchHistoryName;
    @BindView(R.id.activity_base_search_hot_name)
    TextView activityBaseSearchHotName;

    @BindView(R.id.activity_base_search_most_name)
    TextView activityBaseSearchMostName;

    @BindView(R.id.activity_base_search_input)
    EditText activityBaseSearchInput;

    @BindView(R.id.activity_base_search_content)
    RecyclerView activityBaseSearchContent;

    @BindView(R.id.search_china_fragment)
    FrameLayout chinaFragment;

    @BindView(R.id.empty_linear)
    LinearLayoutCompat empty_linear;

    private AllViewPagerAdapter viewPagerAdapter;


    private FragmentTransaction fragmentTransaction;
    private SearchChinaFragment chinaSearchFragment;


    private SearchContentAdapterV3 contentAdapter;

    private MultiTypeAdapter multiTypeAdapter;

    private ArrayList<QuickMultipleEntity> quickEntities;


    private SearchHotAdapter hotAdapter;

    /**
     * One SearchFragment per entry of searchTabs, in the same order, so a ViewPager page position,
     * a tab position and currentTabIndex all index this list and searchTabs alike.
     */
    private List<BaseBindFragment> fragments = new ArrayList<>();

    /**
     * Tab positions already refreshed for the current keyword. Every new search replaces it with
     * an empty list, so each tab refreshes exactly once the first time it is shown for that
     * keyword.
     */
    private List<Integer> tabLoadedPositions;
    /**
     * Phone number plus "Search", the DataMap key for history. It stays empty until
     * loadSearchHistory or saveSearchHistory finds both a token and a phone number.
     */
    private String searchHistoryKey;
    /**
     * Hint keyword taken from defaultText or from the scene response. When it is set and the input
     * is empty, a submit searches the hint instead.
     */
    private String defaultKeyword;
    /**
     * Static tab list, replaced by setSearchTabs. tabSelect, createTabView and the tab listeners
     * index it by position.
     */
    public static List<SearchTabBean> searchTabs;

    /**
     * While true, onTextChanged returns at once. It is set before every programmatic setText. It
     * is cleared by the delete key once the text differs from keyword, by regaining focus over the
     * results, by the clear button, and by the label and suggestion handlers once their setText
     * returns.
     */
    private boolean suppressTextWatcher = false;

    @Autowired
    public String entry;

    /**
     * Current search term, read by showSearchContent, searchKeywordMatch and every tab refresh.
     */
    private String keyword;

    /**
     * Static, so the last selected tab survives into the next instance. setupTabs and
     * loadTabContent restore the pager to it.
     */
    public static int currentTabIndex = 0;

    /**
     * Set when an empty input should search the hint; onSearchSubmit consumes it and resets it to
     * false.
     */
    private boolean useHintAsKeyword = false;

    /**
     * Stays true until a non-empty tab list has arrived; while true, loadTabContent requests the
     * tab list instead of showing tabs.
     */
    private boolean tabListNeeded = true;

    /**
     * False until the second branch of loadTabContent has run. The page and tab listeners refresh
     * fragments only after that, so selection events fired while setupTabs builds the tabs do not
     * trigger refreshes.
     */
    private boolean tabsShown = false;

    /**
     * Incremented by each suggestion request and by each submitted search; a suggestion reply
     * whose number is no longer current is ignored.
     */
    private int suggestionRequestId = 0;
    @BindView(R.id.linear_content)
    LinearLayoutCompat linear_content;
    @BindView(R.id.activity_base_search_empty)
    TextView tv_search_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_search_v3;
    }

    /**
     * Scene default. The field is overwritten by the sceneId intent extra when present and is
     * restored in initEventAndData if it ends up empty.
     */
    @Autowired
    public String sceneId= "b1616dfac0904cdab54b3ef538746903";

    /**
     * When non-empty at the time the scene request succeeds, this becomes the hint and the default
     * keyword, taking precedence over the scene's own default.
     */
    @Autowired
    public String defaultText="";

    public BaseSearchActivityV3() {
        ActivityMonitor.getInstance().onConstruct();
    }


    /**
     * Handles taps on history and most-searched labels by running a search for the tapped text
     * directly, without showing suggestions. suppressTextWatcher is raised before setText so
     * onTextChanged does not fire a suggestion request and bring the suggestion list back.
     */
    @Override
    public void onItemClick(View view, int position, String sonContent, String tag) {
        keyword = sonContent;
        useHintAsKeyword = false;
        suppressTextWatcher = true;
        searchDel.setVisibility(View.VISIBLE);
        linear_content.setVisibility(View.GONE);
        search_RrecyclerView.setVisibility(View.GONE);
        String controid;
        if (!TextUtils.isEmpty(entry) && entry.equals("china"))
        {
            controid=Md5Utils.getMD5("全国版搜索");
            // The tag holds a tracking query built from the control name, the MD5 of that name and
            // the keyword. The same format is rebuilt in initEventAndData and onTextChanged, with
            // the name chosen by the entry value.
            baseSearchView.setTag(R.id.activity_base_search,"dcb40?control_name=全国版搜索&control_id="+controid+"&content_name="+keyword);
        }else {
            controid=Md5Utils.getMD5("首页搜索");
            baseSearchView.setTag(R.id.activity_base_search,"dcb40?control_name=首页搜索&control_id="+controid+"&content_name="+keyword);
        }

        activityBaseSearchInput.setText(sonContent);
        suppressTextWatcher = false;
        // Puts the caret after the inserted text.
        activityBaseSearchInput.setSelection(activityBaseSearchInput.getText().toString().length());
        activityBaseSearchInput.clearFocus();
        // A fresh list makes every tab refresh again for the new keyword.
        tabLoadedPositions = new ArrayList<>();
        hideKeyboard();
        showSearchContent();

        // Saving after the search starts moves the keyword to the front of the stored history; see
        // saveSearchHistory.
        saveSearchHistory(keyword);
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://searchApps");
        setPageTitle("搜索页面");


        searchHistoryKey = "";
        // statusState is set to "NONE" whenever results are hidden or the landing panel is shown,
        // and to the keyword when a result tab refreshes.
        AppFlags.statusState = "NONE";

        // An extra that is present but empty leaves sceneId empty after injection; this restores
        // the default.
        if (TextUtils.isEmpty(sceneId)){
            sceneId = "b1616dfac0904cdab54b3ef538746903";
        }



        activityBaseSearchHistoryLable.setLableTag("history");
        activityBaseSearchHistoryLable.setOnItemClickListener(this);
        activityBaseSearchMostLable.setOnItemClickListener(this);

        if (!TextUtils.isEmpty(entry) && entry.equals("china")){
            // The input's tag stores a control URL built from the same control name used for the
            // search button tag below.
            activityBaseSearchInput.setTag(R.id.activity_base_search_input,ControlUrlBuilder.buildControlUrl("全国版搜索"));
        }else {
            activityBaseSearchInput.setTag(R.id.activity_base_search_input,ControlUrlBuilder.buildControlUrl("首页搜索"));
        }

        String controlName,controlid;
        if (!TextUtils.isEmpty(entry) && entry.equals("china"))
        {
            controlName="全国版搜索";
            controlid=Md5Utils.getMD5(controlName);
            // Before anything is typed, content_name carries defaultText.
            baseSearchView.setTag(R.id.activity_base_search,"dcb40?control_name="+controlName+"&control_id="+controlid+"&content_name="+defaultText);
        }else {
            controlName="首页搜索";
            controlid=Md5Utils.getMD5(controlName);
            baseSearchView.setTag(R.id.activity_base_search,"dcb40?control_name="+controlName+"&control_id="+controlid+"&content_name="+defaultText);
        }


        activityBaseSearchInput.addTextChangedListener(this);
        activityBaseSearchInput.setOnEditorActionListener(this);
        // searchTabs is static and may still hold the previous instance's tabs, so it is reset
        // here.
        searchTabs = new ArrayList<>();
        tabLoadedPositions = new ArrayList<>();

        // Suggestion list. Its row clicks reach onItemClick(BaseQuickAdapter, View, int) through
        // the listener set just below.
        contentAdapter = new SearchContentAdapterV3(R.layout.adapter_search_con_item);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        search_RrecyclerView.setLayoutManager(manager);

        contentAdapter.setOnItemClickListener(this);

        search_RrecyclerView.setHasFixedSize(true);

        search_RrecyclerView.setAdapter(contentAdapter);

        //计算键盘的每一个按键的监听
        activityBaseSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Keeps keyword in step with the field while onTextChanged is suppressed. It reads
                // whatever text the field holds when the listener runs. Once the trimmed text no
                // longer equals keyword, it drops the suppression so later edits go through the
                // watcher again.
                if (keyCode == KeyEvent.KEYCODE_DEL) {//按删除键

                    if (suppressTextWatcher) {
                        if (!activityBaseSearchInput.getText().toString().trim().equals(keyword)) {
                            suppressTextWatcher = false;
                        }

                        keyword = activityBaseSearchInput.getText().toString();

                        // Empty field: the key event is consumed and no suggestion request is
                        // sent.
                        if (keyword.length() < 1) {
                            return true;
                        }
                        // Requests suggestions for the text that remains.
                        refreshSearchState();

                    }
                }
                return false;
            }
        } );

        activityBaseSearchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {//改变焦点时

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus while the result tabs are visible means the user is editing again
                // after a search. The code hides all results, shows the suggestion list and
                // re-queries suggestions for the current text.
                if (hasFocus && search_tabLayout.getVisibility() == View.VISIBLE) {
                    suppressTextWatcher = false;
                    search_tabLayout.setVisibility(View.GONE);
                    search_Viewpager.setVisibility(View.GONE);
                    chinaFragment.setVisibility(View.GONE);
                    AppFlags.statusState = "NONE";
                    linear_content.setVisibility(View.GONE);
                    search_RrecyclerView.setVisibility(View.VISIBLE);
                    keyword=activityBaseSearchInput.getText().toString();
                    searchKeywordMatch();
                }
            }
        } );

        // Must come before loadHomeData; see the note on this method.
        initSearchLists();
        loadHomeData();

        // Registers for SelectTabEvent delivered to tabSelect; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Focus is requested while the tabs are still hidden, so the focus listener's condition is
        // false and no suggestion request fires here.
        activityBaseSearchInput.requestFocus();
    }

    @Override
    public void onBackPressed() {
        AppFlags.statusState = "NONE";
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppFlags.statusState = "NONE";
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        // Only the IME search action is handled; other actions return false and fall through to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            useHintAsKeyword = false;
            // An empty input with a known default keyword means: search the hint.
            if (!TextUtils.isEmpty(defaultKeyword) && TextUtils.isEmpty(activityBaseSearchInput.getText().toString())) {
                useHintAsKeyword = true;
            }
            tabLoadedPositions = new ArrayList<>();

            // Returns true, consuming the action, only when there was nothing to search.
            return onSearchSubmit();
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only contentAdapter registers this activity as its item listener; the hot grid uses
        // SearchHotListener instead.
        contentAdapter = (SearchContentAdapterV3) adapter;
        suppressTextWatcher = true;
        String clickText = "=====" + contentAdapter.getData().get(position).getTitle();
        keyword = contentAdapter.getData().get(position).getTitle();
        saveSearchHistory(keyword);
        activityBaseSearchInput.setText(keyword);
        suppressTextWatcher = false;
        activityBaseSearchInput.setSelection(activityBaseSearchInput.getText().toString().length());
        hideKeyboard();

        linear_content.setVisibility(View.GONE);
        search_RrecyclerView.setVisibility(View.GONE);
        tabLoadedPositions = new ArrayList<>();
        showSearchContent();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // When returning to the screen, statusState is restored to the active keyword, or "NONE"
        // if there is none.
        AppFlags.statusState = TextUtils.isEmpty(keyword) ? "NONE" : keyword;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (suppressTextWatcher) {
            return;
        }

        keyword = charSequence.toString();
        //控件的搜索事件
        baseSearchView.setTag(charSequence.toString());
        tv_search_empty.setVisibility(View.GONE);
        empty_linear.setVisibility(View.GONE);
        String controid;
        if (!TextUtils.isEmpty(entry) && entry.equals("china"))
        {
            controid=Md5Utils.getMD5("全国版搜索");
            baseSearchView.setTag(R.id.activity_base_search,"dcb40?control_name=全国版搜索&control_id="+controid+"&content_name="+keyword);
        }else {
            controid=Md5Utils.getMD5("首页搜索");
            baseSearchView.setTag(R.id.activity_base_search,"dcb40?control_name=首页搜索&control_id="+controid+"&content_name="+keyword);
        }

        if (TextUtils.isEmpty(keyword) || keyword.length() < 1) {
            searchDel.setVisibility(View.GONE);
            linear_content.setVisibility(View.VISIBLE);

            search_RrecyclerView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(keyword)) {
            searchDel.setVisibility(View.VISIBLE);
            // The adapter is given the keyword before the request, so the new rows are bound with
            // it when they arrive.
            contentAdapter.setKeyword(keyword);
            searchKeywordMatch();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * One handler for the back, search, clear-text and clear-history buttons, dispatched by view
     * id.
     */
    @OnClick({R.id.activity_base_search, R.id.activity_base_search_history_img, R.id.activity_base_search_del, R.id.ibLeft})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.activity_base_search:
                useHintAsKeyword = false;
                tabLoadedPositions = new ArrayList<>();
                // The watcher is also suppressed here because onSearchSubmit will write the hint
                // into the field with setText.
                if (!TextUtils.isEmpty(defaultKeyword) && TextUtils.isEmpty(activityBaseSearchInput.getText().toString())) {
                    useHintAsKeyword = true;
                    suppressTextWatcher = true;
                }
                onSearchSubmit();
                break;
            case R.id.activity_base_search_del:
                // The watcher may still be suppressed at this point, so the landing-panel views
                // are set explicitly. The flag is cleared afterwards so the next keystroke
                // requests suggestions.
                activityBaseSearchInput.setText("");
                searchDel.setVisibility(View.GONE);
                linear_content.setVisibility(View.VISIBLE);
                search_RrecyclerView.setVisibility(View.GONE);
                search_tabLayout.setVisibility(View.GONE);
                search_Viewpager.setVisibility(View.GONE);
                chinaFragment.setVisibility(View.GONE);
                AppFlags.statusState = "NONE";
                // Re-reads history so entries saved by earlier searches appear.
                loadSearchHistory();
                suppressTextWatcher = false;
                break;
            case R.id.activity_base_search_history_img:
                // Overwrites the stored history with an empty string under the current key and
                // hides the history section.
                DataMap.put(searchHistoryKey, "");
                activityBaseSearchHistoryLable.setVisibility(View.GONE);
                activityBaseSearchHistory.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe
    public void tabSelect(SelectTabEvent event) {
        for (int i = 0; i < searchTabs.size(); i++) {
            if (searchTabs.get(i).getTitle().contains(event.getTitle())) {
                search_Viewpager.setCurrentItem(i);
                break;
            }
        }

    }

    /**
     * Builds the custom tab view holding the title, which updateTabStyle later bolds or resizes.
     */
    private View createTabView(int position) {
        //自定义选中效果的layout布局
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);

        TextView textView = view.findViewById(R.id.tab_item_textview);

        textView.setText(searchTabs.get(position).getTitle());

        return view;

    }


    public void hideKeyboard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard closes no matter which view has
        // focus.
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    private void initSearchLists() {
        // Binds exposure counting to the hot grid, lays it out two per row, and gives the module
        // list an adapter backed by quickEntities.
        new ViewShowCountUtils().bindSingleListListener(activitBaseSearchHotLable);
        //设置热门搜索
        hotAdapter = new SearchHotAdapter(R.layout.search_hot_layout);
        //一行2个
        GridLayoutManager manager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        activitBaseSearchHotLable.setLayoutManager(manager);
        //禁止嵌套滑动
        activitBaseSearchHotLable.setNestedScrollingEnabled(false);
        //点击事件
        hotAdapter.setOnItemClickListener(new SearchHotListener());
        activitBaseSearchHotLable.setAdapter(hotAdapter);

        //设置首页中部数据
        quickEntities = new ArrayList<>();
        multiTypeAdapter = new MultiTypeAdapter(quickEntities,"mainPage");
        LinearLayoutManager contentLayoutManager  = new LinearLayoutManager(this);
        activityBaseSearchContent.setLayoutManager(contentLayoutManager);
        activityBaseSearchContent.setAdapter(multiTypeAdapter);
        activityBaseSearchContent.setNestedScrollingEnabled(false);
    }

    /**
     * A hot entry opens its service target URL through onServiceItemClick instead of running a
     * search.
     */
    class SearchHotListener implements OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            hotAdapter = (SearchHotAdapter) adapter;
            ServiceListBean listBean = (ServiceListBean) hotAdapter.getData().get(position);
            onServiceItemClick(new JumpServiceBean("",listBean.getTargetUrl()));
        }
    }

    private void showModuleData(SearchHomeBean searchBean){
        // The adapter receives a new list holding the module entries from the response.
        List<QuickMultipleEntity> multipleEntityList = new ArrayList<>();
        multipleEntityList.addAll(searchBean.getModuleDataList());
        multiTypeAdapter.setNewInstance(multipleEntityList);
    }

    private void loadSearchHistory() {
        // Shows history only for a user with a token and a phone number. The stored value is
        // comma-joined text, so "tea,milk" becomes two labels, "tea" and "milk", each with remark
        // "1" and an exposure call. An empty stored value would split into one empty entry, but
        // the isEmpty check skips it.
        if (TextUtils.isEmpty(AuthManager.getInstance().getAuthToken().getToken())) {
            return;
        }

        if (TextUtils.isEmpty(AuthManager.getInstance().getProfile().getPhone())) {
            return;
        }

        searchHistoryKey = AuthManager.getInstance().getProfile().getPhone();
        searchHistoryKey += "Search";
        String searchHistory = DataMap.get(searchHistoryKey).getValue();
        String[] historyItems = searchHistory.split(",");
        if (!TextUtils.isEmpty(searchHistory)) {
            if (historyItems.length > 0) {
                activityBaseSearchHistory.setVisibility(View.VISIBLE);
                activityBaseSearchHistoryLable.setVisibility(View.VISIBLE);
                AppFlags.statusState = "NONE";
                List<CommonLableBean> commonLableBeanList = new ArrayList<>();
                for (int i = 0; i < historyItems.length; i++) {
                    CommonLableBean lableBean = new CommonLableBean();
                    lableBean.setmSonTextContent(historyItems[i]);
                    lableBean.setRemark("1");
                    commonLableBeanList.add(lableBean);

                    searchExposureUp(historyItems[i],activityBaseSearchHistoryLable);
                }
                //将历史记录数据设置给控件
                activityBaseSearchHistoryLable.setSonContent(commonLableBeanList);
            }
        }
    }

    private void showSearchContent() {
        // With entry "china", the tabs stay hidden and a single fragment shows results. The first
        // search adds that fragment through a transaction; later searches pass it the new keyword
        // and refresh it. fragmentTransaction serves only as a marker that the fragment was added.
        suggestionRequestId++;
        if (!TextUtils.isEmpty(entry) && entry.equals("china")) {
            search_tabLayout.setVisibility(View.GONE);
            search_Viewpager.setVisibility(View.GONE);
            chinaFragment.setVisibility(View.VISIBLE);

            if (fragmentTransaction == null && chinaSearchFragment == null) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                chinaSearchFragment = SearchChinaFragment.newInstance("", sceneId, "商品", keyword);
                fragmentTransaction.add(R.id.search_china_fragment, chinaSearchFragment, "china");
                fragmentTransaction.commit();
            } else {
                chinaSearchFragment.updateKeyword(keyword);
                chinaSearchFragment.refreshData();
            }
        } else {
            loadTabContent();
        }


    }


    private void loadTabContent() {

        hideKeyboard();
        if (tabListNeeded) {
            post(ApiServiceFactory.createServiceOther(MainApiV3.class, "appConfig").getSearchTabList(),
                    (ApiCallback<List<SearchTabBean>>) this::onSearchTabsLoaded, false);
        } else {
            tabsShown = true;
            linear_content.setVisibility(View.GONE);
            search_RrecyclerView.setVisibility(View.GONE);
            search_tabLayout.setVisibility(View.VISIBLE);
            search_Viewpager.setVisibility(View.VISIBLE);
            chinaFragment.setVisibility(View.GONE);
            AppFlags.statusState = "NONE";
            search_Viewpager.setCurrentItem(currentTabIndex);

            if(markTabShown()) {
                SearchFragment searchFragment = (SearchFragment) fragments.get(currentTabIndex);
                // classifyId is a static field on SearchFragment, so it is set to the tab id just
                // before refresh reads it.
                SearchFragment.classifyId = searchTabs.get(currentTabIndex).getId();
                searchFragment.title = searchTabs.get(currentTabIndex).getTitle();
                searchFragment.keyword = keyword;
                AppFlags.statusState = keyword;
                // Resetting to the first page makes the refresh start the result list over for the
                // new keyword.
                searchFragment.pageNum = 1;
                searchFragment.refresh();
            }
        }
    }

    private void setSearchTabs(List<SearchTabBean> searchTabBean) {
        // An empty response leaves searchTabs empty and tabListNeeded true, so the next search
        // requests the list again.
        searchTabs = new ArrayList<>();
        if (searchTabBean.size() <= 0) {
            return;
        }
        searchTabs = searchTabBean;

        tabListNeeded = false;
        setupTabs();

    }

    private void setupTabs() {
        // Rebuilds the fragments, the tab headers with custom views, the pager adapter and the
        // listeners from searchTabs. Fragments are created with the current keyword, scene and tab
        // id/title.
        if (searchTabs.size() <= 0) {
            return;
        }
        search_tabLayout.setVisibility(View.VISIBLE);
        search_Viewpager.setVisibility(View.VISIBLE);
        chinaFragment.setVisibility(View.GONE);
        AppFlags.statusState = "NONE";
        fragments = new ArrayList<>();
        for (int i = 0; i < searchTabs.size(); i++) {
            fragments.add(new SearchFragment().newInstance(searchTabs.get(i).getId(), sceneId, searchTabs.get(i).getTitle(), keyword));
        }


        search_Viewpager.setFocusable(true);
        search_Viewpager.setFocusableInTouchMode(true);
        search_Viewpager.requestFocus();
        // Removes old tabs so that a repeated setup does not duplicate headers.
        if (search_tabLayout.getTabCount() > 0) {
            search_tabLayout.removeAllTabs();
        }

        for (int i = 0; i < searchTabs.size(); i++) {
            // Each title is padded with a space on both sides; the custom view set below is what
            // gets displayed.
            search_tabLayout.addTab(search_tabLayout.newTab().setText(" " + searchTabs.get(i).getTitle() + " "));
        }


        for (int i = 0; i < search_tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = search_tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        search_Viewpager.setCurrentItem(currentTabIndex);

        // Bolds whichever tab is selected once the headers exist.
        updateTabStyle(search_tabLayout.getTabAt(search_tabLayout.getSelectedTabPosition()), true);

        // Selected and unselected text use the same colour; the selected tab is marked only by the
        // bold face and size from updateTabStyle.
        search_tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#333333"));
        viewPagerAdapter = new AllViewPagerAdapter(getSupportFragmentManager(), fragments);
        search_Viewpager.setAdapter(viewPagerAdapter);

        // Keeps the tab indicator following pager swipes.
        search_Viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(search_tabLayout));
        // Setting the limit to the tab count keeps every fragment alive, so switching back to a
        // tab does not recreate it.
        search_Viewpager.setOffscreenPageLimit(searchTabs.size());

        search_Viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag this reports the left-hand visible page, so currentTabIndex may
                // briefly point at the page being left.
                currentTabIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                viewPagerAdapter.getItem(position);
                // Refreshes a page at most once per search, and only after tabsShown is set.
                if(tabsShown && markTabShown()) {
                    SearchFragment searchFragment = (SearchFragment) fragments.get(position);
                    SearchFragment.classifyId = searchTabs.get(currentTabIndex).getId();
                    searchFragment.title = searchTabs.get(currentTabIndex).getTitle();
                    searchFragment.keyword = keyword;
                    AppFlags.statusState = keyword;
                    searchFragment.pageNum = 1;
                    searchFragment.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        search_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager, refreshes the tab once per search, restyles it and
                // records a click event. The event is built on a background thread from a copy of
                // the common parameters. control_id carries the position, so the third tab gives
                // "base_search_tab_position_2", and control_value carries the displayed title.
                int position = tab.getPosition();
                currentTabIndex = position;
                search_Viewpager.setCurrentItem(position);
                if(tabsShown && markTabShown()) {
                    SearchFragment searchFragment = (SearchFragment) fragments.get(currentTabIndex);
                    SearchFragment.classifyId = searchTabs.get(currentTabIndex).getId();
                    searchFragment.title = searchTabs.get(currentTabIndex).getTitle();
                    searchFragment.keyword = keyword;
                    AppFlags.statusState = keyword;
                    searchFragment.pageNum = 1;
                    searchFragment.refresh();
                }
                updateTabStyle(tab, true);
                try {
                    TextView textView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tab_item_textview);
                    new Thread(()->{
                        WeakHashMap commonParams  = Statistics.getCommonParams(true);
                        // Without common parameters, no event is sent.
                        if (commonParams == null) return;
                        WeakHashMap<String,String> customParams = new WeakHashMap<>(commonParams);
                        customParams.put("control_id", "base_search_tab_position_" + tab.getPosition());
                        customParams.put("control_value", textView.getText().toString());
                        customParams.put("event_type", "click");
                        LogUtils2.logVerbose("click->" + customParams);
                        // The event is recorded only when ServerUrls.hasSystemProxy() returns
                        // false.
                        if (!ServerUrls.hasSystemProxy()) {
                            Countly.sharedInstance().recordEvent("click", customParams, 1);
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private boolean markTabShown() {
        // Returns true, and records the position, the first time currentTabIndex is seen since the
        // list was last reset. Example: with [0, 2], index 2 returns false; index 1 is appended,
        // giving [0, 2, 1], and returns true.
        for (int i = 0; i < tabLoadedPositions.size(); i++) {
            if (tabLoadedPositions.get(i) == currentTabIndex) {
                return false;
            }
        }
        tabLoadedPositions.add(currentTabIndex);
        return true;
    }


    private boolean onSearchSubmit() {
        // Picks the keyword from the hint or from the field. It returns true when the keyword is
        // empty, with nothing searched, and false after starting the search and saving it to
        // history.
        if (useHintAsKeyword) {
            suppressTextWatcher = true;
            // Example: with an empty field and hint "coffee", keyword becomes "coffee" and the
            // field shows it; the watcher was suppressed just above, so no suggestion request
            // fires.
            keyword = activityBaseSearchInput.getHint().toString();
            activityBaseSearchInput.setText(keyword);
        } else {
            keyword = activityBaseSearchInput.getText().toString();
        }
        useHintAsKeyword = false;
        if (TextUtils.isEmpty(keyword)) {
            searchDel.setVisibility(View.GONE);
        } else {
            searchDel.setVisibility(View.VISIBLE);
        }

        // An empty keyword stops here, leaving the current views unchanged.
        if (keyword.length() < 1) {
            return true;
        }
        linear_content.setVisibility(View.GONE);
        search_RrecyclerView.setVisibility(View.GONE);
        showSearchContent();
        saveSearchHistory(keyword);

        return false;
    }

    private void loadHomeData() {
        // Sends two independent requests with the same sceneId body, one for the landing panel and
        // one for the default keyword; either callback may arrive first. Saved history is shown at
        // once, without waiting for the network.
        quickEntities.clear();
        //加载历史搜索数据
        loadSearchHistory();
        //请求数据
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("sceneId", sceneId);

        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getSearchHome(JsonUtils.toJsonRequestBody(paramMap)), new ApiCallback<SearchHomeBean>() {
            @Override
            public void onSuccess(SearchHomeBean searchHomeBean) {

                //设置热门搜索数据
                int hotSearchCount = searchHomeBean.getHotSearchList().size();
                // An empty hot list hides both the grid and its heading.
                if (hotSearchCount <= 0) {
                    activitBaseSearchHotLable.setVisibility(View.GONE);
                    activityBaseSearchHotName.setVisibility(View.GONE);
                } else {
                    activityBaseSearchHotName.setVisibility(View.VISIBLE);
                    activitBaseSearchHotLable.setVisibility(View.VISIBLE);
                    AppFlags.statusState = "NONE";
                    hotAdapter.setNewInstance(searchHomeBean.getHotSearchList());

                }

                // Each most-searched entry becomes a label with remark "1" and reports an exposure
                // with its bean; the label view also receives the beans themselves.
                if (searchHomeBean.getMostSearchList() != null && searchHomeBean.getMostSearchList().size() > 0) {
                    activityBaseSearchMostName.setVisibility(View.VISIBLE);
                    activityBaseSearchMostLable.setVisibility(View.VISIBLE);
                    AppFlags.statusState = "NONE";
                    List<CommonLableBean> mostLableBeanList = new ArrayList<>();
                    for (int i = 0; i < searchHomeBean.getMostSearchList().size(); i++) {
                        CommonLableBean lableBean = new CommonLableBean();
                        lableBean.setmSonTextContent(searchHomeBean.getMostSearchList().get(i).getTitle());
                        lableBean.setRemark("1");
                        mostLableBeanList.add(lableBean);

                        searchExposureUp(searchHomeBean.getMostSearchList().get(i), activityBaseSearchMostLable);
                    }
                    activityBaseSearchMostLable.setSonContent(mostLableBeanList);
                    activityBaseSearchMostLable.setServiceList(searchHomeBean.getMostSearchList());
                } else {
                    activityBaseSearchMostName.setVisibility(View.GONE);
                    activityBaseSearchMostLable.setVisibility(View.GONE);
                }


                //设置首页中部内容数据
                showModuleData(searchHomeBean);
            }

            @Override
            public void onFailure(Object o) {

            }
        },false);

        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "appConfig").getSceneById(JsonUtils.toJsonRequestBody(paramMap)), new ApiCallback<SearchSceneBean>() {
            @Override
            public void onSuccess(SearchSceneBean searchSceneBean) {

                // defaultText, when set, takes precedence over the scene's default keyword;
                // otherwise the scene's keyword is used, and if it is empty the hint is cleared.
                if (!TextUtils.isEmpty(defaultText)) {
                    defaultKeyword = defaultText;
                    keyword = defaultKeyword;
                    activityBaseSearchInput.setHint(defaultText);
                    useHintAsKeyword = true;
                }else {

                    if (searchSceneBean != null && !searchSceneBean.getDefaultKeyword().equals(""))
                    {
                        useHintAsKeyword = true;
                        activityBaseSearchInput.setHint(searchSceneBean.getDefaultKeyword());
                        keyword = searchSceneBean.getDefaultKeyword();
                        defaultKeyword = searchSceneBean.getDefaultKeyword();
                    }else
                    {
                        activityBaseSearchInput.setHint("");
                    }
                }


            }

            @Override
            public void onFailure(Object o) {

            }
        },false,false);




    }

    @SuppressLint("SetTextI18n")
    private void searchKeywordMatch() {
        if (TextUtils.isEmpty(keyword))
        {
        return;
         }

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("keyword", keyword);
        paramMap.put("sceneId", sceneId);


        // Logs the request body in chunks, since a single log line can be cut short.
        LogUtil.logInChunks("requestBodyParam", JsonUtils.toJson(paramMap));
        final int requestId = ++suggestionRequestId;

        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "appConfig").keywordMatch(JsonUtils.toJsonRequestBody(paramMap)), new ApiCallback<SearchKeyBean>() {
            @Override
            public void onSuccess(SearchKeyBean searchKeyBean) {
                if (requestId != suggestionRequestId) {
                    return;
                }

                if (searchKeyBean.getTitles().size()<=0)
                {
                if (linear_content.getVisibility() == View.VISIBLE){
                    linear_content.setVisibility(View.GONE);
                }
                    if (search_RrecyclerView.getVisibility()==View.VISIBLE){
                        search_RrecyclerView.setVisibility(View.GONE);
                    }
                    if (empty_linear.getVisibility()==View.GONE){
                        empty_linear.setVisibility(View.VISIBLE);
                        tv_search_empty.setVisibility(View.VISIBLE);
                    }

                    // The message uses keyword as it is when the response arrives, which may be
                    // newer than the text sent.
                    tv_search_empty.setText("没有找到与“" + keyword + "”相关的结果");

                    if (!TextUtils.isEmpty(entry) && entry.equals("china")){
                        empty_linear.setVisibility(View.GONE);
                    }

                return;
                }

                contentAdapter.setNewInstance(searchKeyBean.getTitles());
                tv_search_empty.setVisibility(View.GONE);
                empty_linear.setVisibility(View.GONE);

                search_tabLayout.setVisibility(View.GONE);
                search_Viewpager.setVisibility(View.GONE);
                chinaFragment.setVisibility(View.GONE);
                // Hiding the result tabs here means any active search view is replaced by
                // suggestions.
                AppFlags.statusState = "NONE";
                linear_content.setVisibility(View.GONE);
                search_RrecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                linear_content.setVisibility(View.GONE);
                if (empty_linear.getVisibility()==View.GONE){
                    empty_linear.setVisibility(View.VISIBLE);
                    tv_search_empty.setVisibility(View.VISIBLE);
                }

                tv_search_empty.setText("没有找到与“" + keyword + "”相关的结果");

                if (!TextUtils.isEmpty(entry) && entry.equals("china")){
                    empty_linear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Object o) {
                linear_content.setVisibility(View.GONE);
                search_RrecyclerView.setVisibility(View.GONE);
                if (empty_linear.getVisibility()==View.GONE){
                    empty_linear.setVisibility(View.VISIBLE);
                    tv_search_empty.setVisibility(View.VISIBLE);
                }

                tv_search_empty.setText("没有找到与“" + keyword + "”相关的结果");

                if (!TextUtils.isEmpty(entry) && entry.equals("china")){
                    empty_linear.setVisibility(View.GONE);
                }
            }
        },false);
    }

    private void saveSearchHistory(String keyword) {
        /*保存历史搜索记录数据*/
        if (TextUtils.isEmpty(AuthManager.getInstance().getAuthToken().getToken())) {
            return;
        }

        if (TextUtils.isEmpty(AuthManager.getInstance().getProfile().getPhone())) {
            return;
        }
        searchHistoryKey = AuthManager.getInstance().getProfile().getPhone();
        searchHistoryKey += "Search";

        String searchHistory = DataMap.get(searchHistoryKey).getValue();

        if (!TextUtils.isEmpty(searchHistory)) {
            String[] history = searchHistory.split(",");
            for (int i = 0; i < history.length; i++) {
                if (keyword.equals(history[i])) {
                    List<String> stringList = Arrays.asList(history);
                    //转换List
                    List<String> list = new ArrayList<>(stringList);
                    list.remove(i);
                    history = list.toArray(new String[list.size()]);
                }
            }
            // When eight or more older entries remain, the last one is left out, so that the new
            // keyword plus the rest fits within eight.
            int j = history.length >= 8 ? 1 : 0;
            for (int i = 0; i < history.length - j; i++) {
                keyword += "," + history[i];
            }
        }

        // With no previous history, the keyword alone is stored.
        DataMap.put(searchHistoryKey, keyword);
    }

    private void refreshSearchState() {
        // Same as the non-empty branch of onTextChanged, apart from the tracking tag: toggles the
        // delete icon and, when there is text, requests suggestions.
        if (TextUtils.isEmpty(keyword)) {
            searchDel.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(keyword)) {
            searchDel.setVisibility(View.VISIBLE);
            searchKeywordMatch();
        }
    }

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Selected tabs use bold 18sp text and others normal 16sp. A tab without a custom view
        // throws inside the try, and the exception is only printed.
        try {
            TextView tabTextView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tab_item_textview);
            if (isSelected) { // Selected tab. Make it bolder.
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabTextView.setTextSize(18F);
            } else { // Remove style of text from a previously selected tab.
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabTextView.setTextSize(16F);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Callback for the tab-list request in loadTabContent.
     */
    public void onSearchTabsLoaded(List<SearchTabBean> tabResponse) {
        setSearchTabs(tabResponse);
    }
    /**
     * 控件曝光，由 Statistics 切面统计
     */
    public void searchExposureUp(Object itemEntity, View view) {

    }

}

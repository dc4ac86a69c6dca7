/*
 * Shows membership levels as a horizontally paged banner: one page per level when the current
 * level index is zero or more, otherwise a single sign-up page. Callers first store member info
 * with updateMemberInfo(info, false), then call bindLevels, which reads that info to inflate and
 * fill the pages. Later calls to updateMemberInfo(info, true) repaint the existing pages in place
 * when the level or growth value changes. Page selection updates indicator bitmaps and reaches a
 * PageActionListener, which also gets refresh and load-more calls tied to the last page. Button
 * taps go to a TabSwitchListener.
 */
package cn.fenrator.dcb.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.main.MemberBannerAdapter;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.listener.ClickListener;
import cn.fenrator.dcb.listener.PageActionListener;
import cn.fenrator.dcb.listener.TabSwitchListener;
import cn.fenrator.dcb.model.common.MemberLevelBean;
import cn.fenrator.dcb.model.common.UserMemberInfo;
import cn.fenrator.dcb.utils.commonlity.ControlUrlBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * 会员banner视图
 */
public class MemberBannerViews extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Join-point descriptor for onClick, built once in the static initializer and handed to the
     * Statistics aspect on every click.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    private ViewPager viewPager;
    /**
     * 内容页面集合
     */
    private ArrayList<View> pageViews;
    /**
     * 分页指示器集合
     */
    private ArrayList<ImageView> indicatorViews;
    /**
     * 页数
     */
    private int pageCount;
    /**
     * 当前页索引
     */
    private int currentIndex;
    // 指示器
    private Bitmap unselectedIndicator;
    private Bitmap selectedIndicator;
    /**
     * Rebuilt over pageViews on every bindLevels call; updateMemberInfo notifies it after
     * repainting pages.
     */
    private MemberBannerAdapter adapter;
    /**
     * Set by bindLevels. When null, selections are not forwarded and the last page never gets its
     * load-more click handler.
     */
    private PageActionListener pageListener;
    /**
     * Gets onClick2 at the end of every bindLevels call, once the adapter has been set.
     */
    private ClickListener loadedListener;
    /**
     * The last info passed to updateMemberInfo, compared against the next one to decide what to
     * repaint. It must be non-null before bindLevels runs with a non-negative index, because every
     * level page reads its growth value.
     */
    private UserMemberInfo memberInfo;
    /**
     * Gets onBack from the sign-up page button and onTabSelected with the page index from a level
     * page button.
     */
    private TabSwitchListener clickListener;
    /**
     * The list passed to bindLevels. When the index is non-negative, its positions line up
     * one-to-one with pageViews.
     */
    private List<MemberLevelBean.LevelAndRightsBean> levelList;

    public MemberBannerViews(@NonNull Context context) {
        this(context, null);
    }

    public MemberBannerViews(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here, so initViews runs exactly once whichever one is
     * used.
     */
    public MemberBannerViews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        pageViews = new ArrayList<>();
        indicatorViews = new ArrayList<>();
        // Inflating with attachToRoot true adds the layout's children to this FrameLayout, so the
        // pager is looked up inside this view.
        viewPager = LayoutInflater.from(context).inflate(R.layout.member_banner_guild, this, true)
                .findViewById(R.id.member_viewpager);
        // Converts 12dp to pixels so that adjacent pages keep a visible gap.
        viewPager.setPageMargin(DensityUtils2.dp2px(12.0F));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 页面选中监听
     *
     * @param position 索引
     */
    @Override
    public void onPageSelected(int position) {
        // Indicators update before the listener check, so they change even when no pageListener is
        // set.
        updateIndicators(position);
        if (null != pageListener) {
            pageListener.onPageSelected(position);
            // Reaching the last page installs a click handler that requests more and asks for a
            // refresh. The last page only becomes clickable after it has been selected once while
            // a listener was present.
            if (position == pageCount - 1) {
                pageViews.get(pageCount - 1).setOnClickListener(view -> onPageViewClick(view));
                pageListener.onRefresh();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 最后一页banner点击
     *
     * @param view banner
     */
    @SensorsDataInstrumented
    private void onPageViewClick(View view) {
        // pageListener is non-null here, since this handler is only attached after that check
        // passed in onPageSelected.
        pageListener.onLoadMore();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 更新指示器
     *
     * @param index 索引
     */
    private void updateIndicators(int index) {
        // Indexes outside the page range are ignored; for example, with pageCount 3 only 0 to 2
        // repaint.
        if ((index >= 0) && (index <= pageCount - 1)) {
            int count = indicatorViews.size();
            for (int i = 0; i < count; i++) {
                if (index == i) {
                    indicatorViews.get(i).setImageBitmap(selectedIndicator);
                } else {
                    indicatorViews.get(i).setImageBitmap(unselectedIndicator);
                }
            }
        }
    }

    /**
     * bindLevels appends to pageViews without clearing it, so call this before rebinding or the
     * old pages stay in front of the new ones. The adapter and levelList are left as they are.
     */
    public void reset() {
        pageCount = 0;
        pageViews.clear();
    }

    /**
     * Builds the pages and installs a fresh adapter. A non-negative currentIndex yields one page
     * per level; a negative one yields a single sign-up page whose images come from the first
     * level. It jumps to currentIndex and then notifies the listeners.
     */
    @SuppressLint("SetTextI18n")
    public void bindLevels(List<MemberLevelBean.LevelAndRightsBean> levelList, int currentIndex, PageActionListener l) {
        pageListener = l;
        this.levelList = levelList;
        this.currentIndex = currentIndex;
        if (currentIndex >= 0) {
            this.pageCount = this.levelList.size();
            for (int i = 0; i < pageCount; i++) {
                View banner = LayoutInflater.from(getContext()).inflate(R.layout.member_banner_layout, viewPager, false);
                TextView levelName = banner.findViewById(R.id.member_banner_level);
                TextView subtitle = banner.findViewById(R.id.member_banner_subtitle);
                TextView trueValue = banner.findViewById(R.id.member_banner_true_value);
                // Shows growth over the level's upper limit, e.g. "350/500".
                trueValue.setText(memberInfo.getGrowthValue() + "/" + this.levelList.get(i).getLevelInfo().getRequiredGrowthValueLimitTop());
                // Only the page for the current level shows the level name and subtitle.
                if ((currentIndex >= 0) && (currentIndex == i)) {
                    levelName.setVisibility(VISIBLE);
                    subtitle.setVisibility(VISIBLE);
                } else {
                    levelName.setVisibility(GONE);
                    subtitle.setVisibility(GONE);
                }
                ProgressBar progressBar = banner.findViewById(R.id.member_banner_progress);
                TextView nextLevelHint = banner.findViewById(R.id.member_banner_value);
                TextView seekHint = banner.findViewById(R.id.member_banner_desc);
                if (currentIndex >= 0) {
                    // Branch order matters. Lower levels read "above this level". Higher levels
                    // show their lower threshold and rights count. Past those first two, i equals
                    // currentIndex, so the top-level check applies only to the current page, which
                    // then shows the description instead of a progress bar.
                    if (currentIndex > i) {
                        progressBar.setVisibility(GONE);
                        nextLevelHint.setVisibility(GONE);
                        seekHint.setVisibility(VISIBLE);
                        trueValue.setVisibility(GONE);
                        seekHint.setText("您已高于该等级");
                    } else if (currentIndex < i) {
                        progressBar.setVisibility(GONE);
                        nextLevelHint.setVisibility(GONE);
                        seekHint.setVisibility(VISIBLE);
                        trueValue.setVisibility(GONE);
                        seekHint.setText("成长值达" + this.levelList.get(i).getLevelInfo().getRequiredGrowthValueLimitBottom() + "可升级，" +
                                "享" + this.levelList.get(i).getLevelInfo().getLevelRightsNum() + "项权限");
                    } else if (currentIndex == pageCount - 1) {
                        progressBar.setVisibility(GONE);
                        nextLevelHint.setVisibility(GONE);
                        seekHint.setVisibility(VISIBLE);
                        trueValue.setVisibility(GONE);
                        seekHint.setText(this.levelList.get(i).getLevelInfo().getDescription());
                    } else if (currentIndex == i) {
                        MemberLevelBean.LevelAndRightsBean.LevelInfoBean levelInfo = this.levelList.get(i).getLevelInfo();
                        progressBar.setVisibility(VISIBLE);
                        nextLevelHint.setVisibility(VISIBLE);
                        seekHint.setVisibility(GONE);
                        trueValue.setVisibility(VISIBLE);
                        // Example: upper limit 500 and growth 350 give "还差150…" and progress
                        // ceil(350/500*100) = 70.
                        nextLevelHint.setText("还差" + (levelInfo.getRequiredGrowthValueLimitTop() - memberInfo.getGrowthValue()) + "成长值可升级至下一级");
                        progressBar.setProgress((int) Math.ceil(((float) memberInfo.getGrowthValue() / (float)
                                levelInfo.getRequiredGrowthValueLimitTop()) * 100));
                    }
                } else {
                    progressBar.setVisibility(GONE);
                    nextLevelHint.setVisibility(GONE);
                    seekHint.setVisibility(GONE);
                }

                ImageView levelBg = banner.findViewById(R.id.member_banner_face_outer);
                Glide.with(getContext())
                        .load(this.levelList.get(i).getLevelInfo().getAvatarBorderUrl())
                        .into(levelBg);

                ImageView bannerBg = banner.findViewById(R.id.member_banner_bg);
                Glide.with(getContext())
                        .load(this.levelList.get(i).getLevelInfo().getBackgroundImgUrl())
                        .into(bannerBg);

                ImageView avatarBg = banner.findViewById(R.id.member_banner_face);
                // Passes the same fragment_me_face drawable to three option methods and applies a
                // k transformation to the avatar.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.fragment_me_face)
                        .error(R.drawable.fragment_me_face)
                        .fallback(R.drawable.fragment_me_face)
                        .transform(new CircleCrop());
                // Every page shows the signed-in profile's avatar. The profile is fetched for each
                // page.
                ProfileResp user = AuthManager.getInstance().getProfile();
                Glide.with(getContext())
                        .load(user.getAvatar())
                        .apply(requestOptions)
                        .into(avatarBg);

                TextView acceeBtn = banner.findViewById(R.id.memeber_acce_btn);
                // Stores page index i under the button's own id; onClick reads it back as an int.
                acceeBtn.setTag(R.id.memeber_acce_btn, i);
                acceeBtn.setOnClickListener(this);

                pageViews.add(banner);
            }
        } else {
            // Sign-up page. Its images load only when the level list is non-empty, but the button
            // is always wired.
            this.pageCount = 1;
            View notAuthBanner = LayoutInflater.from(getContext()).inflate(R.layout.member_banner_no_auth, viewPager, false);
            if (levelList != null && levelList.size() > 0) {
                ImageView levelBg = notAuthBanner.findViewById(R.id.member_no_auth_face_outer);
                Glide.with(getContext())
                        .load(this.levelList.get(0).getLevelInfo().getAvatarBorderUrl())
                        .into(levelBg);

                ImageView avatarBg = notAuthBanner.findViewById(R.id.member_no_auth_face);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.fragment_me_face)
                        .error(R.drawable.fragment_me_face)
                        .fallback(R.drawable.fragment_me_face)
                        .transform(new CircleCrop());
                ProfileResp user = AuthManager.getInstance().getProfile();
                Glide.with(getContext())
                        .load(user.getAvatar())
                        .apply(requestOptions)
                        .into(avatarBg);

                ImageView noAuthBg = notAuthBanner.findViewById(R.id.member_no_auth_bg);
                Glide.with(getContext())
                        .load(this.levelList.get(0).getLevelInfo().getBackgroundImgUrl())
                        .into(noAuthBg);
            }

            TextView fee = notAuthBanner.findViewById(R.id.member_no_auth_fee);
            // Tags the button with a control URL built from its label. A tap on it leads to
            // onBack.
            fee.setTag(R.id.member_no_auth_fee, ControlUrlBuilder.buildControlUrl("免费升级"));
            fee.setOnClickListener(this);
            pageViews.add(notAuthBanner);
        }
        // The adapter wraps the same pageViews list, so later edits to those views show after
        // notifyDataSetChanged.
        adapter = new MemberBannerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentIndex);
        // 设置页面切换监听
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        // A single page is already the last one, so refresh is requested here instead of waiting
        // for a selection.
        if (null != pageListener && pageCount == 1) pageListener.onRefresh();
        if (null != loadedListener) loadedListener.onClick2();
    }

    /**
     * With isRefresh false, or when the current page is already the top level, this only stores
     * info. Otherwise it repaints from the old memberInfo, which must be set, and needs bindLevels
     * to have filled levelList and pageViews.
     */
    @SuppressLint("SetTextI18n")
    public void updateMemberInfo(UserMemberInfo info, boolean isRefresh) {
        // The top level has no next level to progress toward, so nothing is repainted for it.
        if (isRefresh && currentIndex >= 0 && currentIndex < levelList.size() - 1) {
            // Level changed: walk forward from the old current page. Pages before the match read
            // "above this level"; the matching page gets progress and becomes currentIndex. With
            // no match, every page from currentIndex on is marked above and the index stays.
            if (!TextUtils.isEmpty(info.getCurrentLevel()) && !info.getCurrentLevel().equals(memberInfo.getCurrentLevel())) {
                // Bounded by pageViews, with levelList indexed in step, so both lists must hold at
                // least that many entries.
                for (int i = currentIndex; i < pageViews.size(); i++) {
                    MemberLevelBean.LevelAndRightsBean.LevelInfoBean levelInfo = levelList.get(i).getLevelInfo();
                    TextView levelName = pageViews.get(i).findViewById(R.id.member_banner_level);
                    TextView subtitle = pageViews.get(i).findViewById(R.id.member_banner_subtitle);
                    TextView nextLevelHint = pageViews.get(i).findViewById(R.id.member_banner_value);
                    ProgressBar progressBar = pageViews.get(i).findViewById(R.id.member_banner_progress);
                    TextView seekHint = pageViews.get(i).findViewById(R.id.member_banner_desc);
                    if (info.getCurrentLevel().equals(levelList.get(i).getLevelInfo().getCurrentLevel())) {
                        levelName.setVisibility(VISIBLE);
                        subtitle.setVisibility(VISIBLE);
                        nextLevelHint.setVisibility(VISIBLE);
                        progressBar.setVisibility(VISIBLE);
                        nextLevelHint.setText("还差" + (levelInfo.getRequiredGrowthValueLimitTop() - info.getGrowthValue()) + "成长值可升级至下一级");
                        progressBar.setProgress((int) Math.ceil(((float) info.getGrowthValue() / (float)
                                levelInfo.getRequiredGrowthValueLimitTop()) * 100));
                        seekHint.setVisibility(GONE);
                        currentIndex = i;
                        break;
                    } else {
                        levelName.setVisibility(GONE);
                        subtitle.setVisibility(GONE);
                        nextLevelHint.setVisibility(GONE);
                        progressBar.setVisibility(GONE);
                        seekHint.setVisibility(VISIBLE);
                        seekHint.setText("您已高于该等级");
                    }
                }
            } else {
                // Same level, different growth value: repaint only the current page's hint and
                // progress, and only if its level code still matches.
                if (memberInfo.getGrowthValue() != info.getGrowthValue()) {
                    MemberLevelBean.LevelAndRightsBean.LevelInfoBean levelInfo = levelList.get(currentIndex).getLevelInfo();
                    TextView subtitle = pageViews.get(currentIndex).findViewById(R.id.member_banner_subtitle);
                    TextView nextLevelHint = pageViews.get(currentIndex).findViewById(R.id.member_banner_value);
                    ProgressBar progressBar = pageViews.get(currentIndex).findViewById(R.id.member_banner_progress);
                    TextView trueValue = pageViews.get(currentIndex).findViewById(R.id.member_banner_true_value);
                    if (levelList.get(currentIndex).getLevelInfo().getCurrentLevel().equals(info.getCurrentLevel())) {
                        trueValue.setText(info.getGrowthValue() + "/" + levelInfo.getRequiredGrowthValueLimitTop());
                        subtitle.setVisibility(VISIBLE);
                        nextLevelHint.setText("还差" + (levelInfo.getRequiredGrowthValueLimitTop() - info.getGrowthValue()) + "成长值可升级至下一级");
                        progressBar.setProgress((int) Math.ceil(((float) info.getGrowthValue() / (float)
                                levelInfo.getRequiredGrowthValueLimitTop()) * 100));
                    }
                }
            }
            // After notifying the adapter, scrolls to the possibly moved current page.
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(currentIndex);
        }
        // Stored last, because the comparisons above need the previous values.
        memberInfo = info;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Passes the click join point to the Statistics aspect before handling the tap.
        Statistics.aspectOf().onItemPreClick(Factory.makeJP(onClickStaticPart, this, this, v));
        switch (v.getId()) {
            case R.id.member_no_auth_fee:
                if (null != clickListener) {
                    clickListener.onBack();
                }
                break;
            case R.id.memeber_acce_btn:
                if (null != clickListener) {
                    // The tag set in bindLevels holds an Integer, so this cast unboxes the page
                    // index.
                    int index = (int) v.getTag(R.id.memeber_acce_btn);
                    clickListener.onTabSelected(index);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(TabSwitchListener l) {
        this.clickListener = l;
    }

    public void setLoadedListener(ClickListener l) {
        loadedListener = l;
    }

    static {
        // Builds the static join-point part for onClick once when the class loads. It records the
        // method's name, declaring class, parameter type and name, and return type.
        Factory aspectFactory = new Factory("MemberBannerViews.java", MemberBannerViews.class);
        onClickStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.ui.view.MemberBannerViews", "android.view.View", "v", "", "void"), 335);
    }

}

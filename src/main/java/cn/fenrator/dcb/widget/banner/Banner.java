/*
 * Shows a horizontally paging banner of ad images or of grouped service cards inside a
 * FrameLayout, with optional dot or number indicators and a title strip. The caller loads data
 * through setServiceData or setAllTopData, sets options through the chained setters, and then
 * calls one of the start methods. Each start method styles the indicators, builds one page view
 * per item plus a copy of the last item in front and a copy of the first at the end, and attaches
 * BannerPagerAdapter. Page changes, the auto-play runnable and touch handling share
 * currentPosition, so the copies can be swapped for their real pages without animation and the
 * loop looks endless.
 */
package cn.fenrator.dcb.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.main.AllBannerItemAdapter;
import cn.fenrator.dcb.adapter.main.AllChinaBannerItemAdapter;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.AllTopBean;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.commonlity.RoundedBorderTransformation;
import cn.fenrator.dcb.utils.ServiceBeanFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Banner图控件
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    public String bannerName = "banner";

    private Context context;

    /**
     * Read once in the constructor and used only to derive unitSizeValue.
     */
    private DisplayMetrics displayMetrics;

    private BannerViewPager viewPager;

    /**
     * Set by initScroller and installed into the pager by reflection so page changes animate over
     * scrollDuration.
     */
    private FixedSpeedScroller scroller;

    /**
     * Indicator row used by styles 1 and 4; its parent layout is cast to RelativeLayout when a
     * bottom margin is applied.
     */
    private LinearLayout circleIndicatorLayout;

    private LinearLayout insideIndicatorLayout;

    private LinearLayout titleLayout;

    private TextView titleTextView;

    private TextView numIndicatorText;

    private TextView numIndicatorInsideText;

    private BannerPagerAdapter pagerAdapter;

    private ImageView defaultImageView;

    /**
     * Pager pages in adapter order: index 0 shows the last item, 1..itemCount show the real items,
     * and itemCount + 1 shows the first item again, so it holds itemCount + 2 views after a build.
     */
    private List<View> itemViews;

    /**
     * Read only by title styles; setTitleStyleUI requires its size to match the active data list.
     */
    private List<String> titles;

    private List<ServiceListBean> serviceBeans;

    private List<AllTopBean> allTopBeans;

    /**
     * One view per item, index 0 for the first real item; onPageSelected indexes it with pager
     * positions mapped into 0..itemCount-1.
     */
    private List<ImageView> indicatorImageViews;

    private JumpListener bannerClickListener;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private OnItemChildClickListener itemChildClickListener;

    /**
     * Pager page index including the two copies, not the data index; toRealPosition converts it.
     */
    private int currentPosition;

    /**
     * Default indicator size in pixels, one eightieth of the screen width, e.g. a 1080 px wide
     * screen gives 13.
     */
    private int unitSizeValue;

    private int indicatorMargin = 5;

    /**
     * Height in dp; 0 keeps the height from the layout.
     */
    private int bannerHeight = 0;

    // 0: none, 1: circle, 2: number, 3: number inside with title, 4: circle with title, 5: inside circle with title
    private int indicatorStyle = 1;

    private int normalIndicatorWidth;

    private int normalIndicatorHeight;

    private int selectedIndicatorWidth;

    private int selectedIndicatorHeight;

    private int indicatorBottomMargin;

    private int titleHeight;

    private int titleBackgroundColor;

    private int titleTextColor;

    private int titleTextSize;

    /**
     * Pager page to open first; 0 means page 1, the first real item.
     */
    private int startPosition;

    /**
     * Delay in milliseconds between auto-play steps.
     */
    private int interval = 2000;

    /**
     * Animation length in milliseconds handed to the scroller.
     */
    private int scrollDuration = 800;

    private boolean autoPlay = true;

    private boolean roundedCorners = false;

    /**
     * Radius in dp, converted to pixels when the image request options are built.
     */
    private int cornerRadius = 8;

    private int placeholderResId = R.drawable.fragment_dowork_tab_bg;

    /**
     * Swiping is enabled only if this is true and there are at least two items.
     */
    private boolean scrollable = true;

    private int selectedIndicatorResId = R.drawable.common_banner_img_indicator_pre2;

    private int normalIndicatorResId = R.drawable.common_banner_img_indicator_nor2;

    private int defaultImageResId;

    private int layoutResId = R.layout.common_banner;

    private int itemCount = 0;

    /**
     * Gravity for the circle indicator row; -1 means leave the layout's own gravity.
     */
    private int indicatorGravity = -1;

    /**
     * Page index of the currently highlighted indicator; it starts at 1 because initIndicators
     * highlights the first view.
     */
    private int lastIndicatorPosition = 1;

    /**
     * Code read by setScaleType; the default 1 selects CENTER_CROP.
     */
    private int imageScaleType = 1;

    private SerialHandler loopHandler = new SerialHandler();

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop stops re-posting itself once autoPlay is false or there are fewer than two
            // items, so the runnable dies out on its own.
            if ((itemCount > 1) && autoPlay) {
                // Moves one page forward through 1..itemCount+1. With itemCount 3 the pages run
                // 1→2→3→4, where 4 is the copy of the first item, and then 4 → (4 % 4) + 1 = 1.
                currentPosition = (currentPosition % (itemCount + 1)) + 1;
                // Reaching 1 means the previous step was on the trailing copy, which shows the
                // same image. The pager jumps there without animation and the runnable runs again
                // at once, so the next animated step to page 2 follows with no extra pause.
                if (currentPosition == 1) {
                    viewPager.setCurrentItem(currentPosition, false);
                    loopHandler.post(loopRunnable);
                } else {
                    viewPager.setCurrentItem(currentPosition);
                    loopHandler.postDelayed(loopRunnable, interval);
                }
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Lists and unitSizeValue must exist before initView, because readAttributes uses
     * unitSizeValue as the default indicator size.
     */
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        this.titles = new ArrayList<>();
        this.serviceBeans = new ArrayList<>();
        this.itemViews = new ArrayList<>();
        this.allTopBeans = new ArrayList<>();
        this.indicatorImageViews = new ArrayList<>();
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.unitSizeValue = displayMetrics.widthPixels / 80;
        initView(context, attrs);
    }

    /**
     * 初始化指示器
     */
    private void initIndicators() {
        // Rebuilds from scratch so earlier indicator views are dropped and the list matches
        // itemCount again.
        indicatorImageViews.clear();
        circleIndicatorLayout.removeAllViews();
        insideIndicatorLayout.removeAllViews();

        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params;
            // Only the first view starts with the selected size and drawable, which matches
            // lastIndicatorPosition starting at 1.
            if (i == 0) {
                params = new LinearLayout.LayoutParams(selectedIndicatorWidth, selectedIndicatorHeight);
                imageView.setImageResource(selectedIndicatorResId);
            } else {
                params = new LinearLayout.LayoutParams(normalIndicatorWidth, normalIndicatorHeight);
                imageView.setImageResource(normalIndicatorResId);
            }
            params.rightMargin = params.leftMargin = indicatorMargin;
            indicatorImageViews.add(imageView);
            // Views are created for every style but attached only for styles 1, 4 and 5, and
            // onPageSelected only touches them for those styles.
            if (indicatorStyle == 1 || indicatorStyle == 4) {
                circleIndicatorLayout.addView(imageView, params);
            } else if (indicatorStyle == 5) {
                insideIndicatorLayout.addView(imageView, params);
            }
        }
        // Applied only when positive, so the layout's own margin stays unless the attribute was
        // set.
        if (indicatorBottomMargin > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) circleIndicatorLayout.getLayoutParams();
            params.bottomMargin = indicatorBottomMargin;
            circleIndicatorLayout.setLayoutParams(params);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes every value keeps its field initializer, so the indicator sizes stay
        // 0 and unitSizeValue is not used.
        if (attrs == null) return;
        // Indices into R.styleable.Banner
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        // Numeric indices into R.styleable.Banner. Moving or reordering attributes in that
        // styleable changes which value each line reads.
        normalIndicatorWidth = typedArray.getDimensionPixelSize(11, unitSizeValue);
        normalIndicatorHeight = typedArray.getDimensionPixelSize(6, unitSizeValue);
        selectedIndicatorWidth = typedArray.getDimensionPixelSize(10, unitSizeValue);
        selectedIndicatorHeight = typedArray.getDimensionPixelSize(9, unitSizeValue);
        indicatorBottomMargin = typedArray.getDimensionPixelSize(8, 0);
        indicatorMargin = typedArray.getDimensionPixelSize(7, 5);
        selectedIndicatorResId = typedArray.getResourceId(4, R.drawable.common_banner_img_indicator_pre2);
        normalIndicatorResId = typedArray.getResourceId(5, R.drawable.common_banner_img_indicator_nor2);
        imageScaleType = typedArray.getInt(3, imageScaleType);
        interval = typedArray.getInt(2, 2000);
        scrollDuration = typedArray.getInt(13, 800);
        autoPlay = typedArray.getBoolean(12, true);
        // -1 is the "not set" marker that setTitleStyleUI checks before applying each title
        // option.
        titleBackgroundColor = typedArray.getColor(14, -1);
        titleHeight = typedArray.getDimensionPixelSize(15, -1);
        titleTextColor = typedArray.getColor(16, -1);
        titleTextSize = typedArray.getDimensionPixelSize(17, -1);
        // Read before inflation so an attribute can switch the whole layout used by initView.
        layoutResId = typedArray.getResourceId(1, layoutResId);
        defaultImageResId = typedArray.getResourceId(0, R.drawable.fragment_common_banner);
        typedArray.recycle();
    }

    private void refreshIndicators() {
        // Also empties itemViews, so a rebuild starts with no pages; the list builders add fresh
        // views right after calling this.
        itemViews.clear();
        if (indicatorStyle == 1 || indicatorStyle == 4 || indicatorStyle == 5) {
            //Into circular indicator
            initIndicators();
        } else if (indicatorStyle == 3) {
            // The number indicators always start at the first item, written as "1/N".
            numIndicatorInsideText.setText("1" + "/" + itemCount);
        } else if (indicatorStyle == 2) {
            numIndicatorText.setText("1" + "/" + itemCount);
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        itemViews.clear();
        // Attributes must be read first because they pick layoutResId and defaultImageResId used
        // just below.
        readAttributes(context, attrs);
        // The layout is attached to this FrameLayout, and every view id below must exist in it,
        // including any layout given by attribute.
        View view = LayoutInflater.from(context).inflate(layoutResId, this, true);
        defaultImageView = view.findViewById(R.id.bannerDefaultImage);
        viewPager = view.findViewById(R.id.bannerViewPager);
        titleLayout = view.findViewById(R.id.titleView);
        circleIndicatorLayout = view.findViewById(R.id.circleIndicator);
        insideIndicatorLayout = view.findViewById(R.id.indicatorInside);
        titleTextView = view.findViewById(R.id.bannerTitle);
        numIndicatorText = view.findViewById(R.id.numIndicator);
        numIndicatorInsideText = view.findViewById(R.id.numIndicatorInside);
        defaultImageView.setImageResource(defaultImageResId);
        // Runs after viewPager is found, since the scroller is injected into that instance.
        initScroller();
    }

    private void initScroller() {
        try {
            // Replaces ViewPager's private scroller field by reflection. Any failure is caught,
            // and in that case the pager keeps its own scroller and scrollDuration has no effect.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            scroller = new FixedSpeedScroller(viewPager.getContext());
            scroller.setDuration(scrollDuration);
            mField.set(viewPager, scroller);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    private void setAllImageList(List<AllTopBean> allTopImages) {

        // An empty or null list shows the default image and builds no pages, so the pager has
        // nothing to show.
        if (allTopImages != null && allTopImages.size() > 0) {
            defaultImageView.setVisibility(GONE);
        } else {
            defaultImageView.setVisibility(VISIBLE);
            return;
        }

        refreshIndicators();
        // Builds itemCount + 2 pages. For three items, i = 0..4 uses data indices 2, 0, 1, 2, 0,
        // so each end copy matches its wrap-around neighbor.
        for (int i = 0; i <= itemCount + 1; i++) {
            List<ServiceListBean> serviceListBeans = new ArrayList<>();
            AllTopBean allTopBean = null;
            String imgUrl = "";
            if (i == 0) {
                // A null entry leaves imgUrl empty and the service list empty, but a page is still
                // added so page indices stay aligned.
                if (allTopImages.get(itemCount - 1) != null) {
                    allTopBean = allTopImages.get(itemCount - 1);
                    imgUrl = allTopBean.getUrl();
                    serviceListBeans = allTopBean.getLists();
                }
            } else if (i == itemCount + 1) {
                if (allTopImages.get(0) != null) {
                    allTopBean = allTopImages.get(0);
                    imgUrl = allTopBean.getUrl();
                    serviceListBeans = allTopBean.getLists();
                }
            } else {
                if (allTopImages.get(i - 1) != null) {
                    allTopBean = allTopImages.get(i - 1);
                    imgUrl = allTopBean.getUrl();
                    serviceListBeans = allTopBean.getLists();
                }
            }

            RequestOptions options;
            // Both branches use the same placeholder drawables. Without roundedCorners the pixel
            // radius goes to w; with it, RoundedBorderTransformation draws a white border as well.
            if (!roundedCorners) {
                options = new RequestOptions().placeholder(R.drawable.shimer_top3_8x8)
                        .error(R.drawable.shimer_top3_8x8).fallback(R.drawable.shimer_top3_8x8);
                if (cornerRadius > 0) {
                    options = options.transform(new RoundedCorners(DensityUtils2.dp2px(cornerRadius)));
                }
            } else {
                options = new RequestOptions().placeholder(R.drawable.shimer_top3_8x8)
                        .error(R.drawable.shimer_top3_8x8).fallback(R.drawable.shimer_top3_8x8);
                if (cornerRadius > 0) {
                    RoundedBorderTransformation adapterTransform =
                            new RoundedBorderTransformation(context,
                                    DensityUtils2.dp2px(cornerRadius), 0,
                                    2,
                                    Color.parseColor("#FFFFFF"), 5);
                    options = options.transform(adapterTransform);

                }
            }
            View view = null;
            // Each page is inflated on its own with no parent, so every copy has its own views and
            // adapter.
            view = View.inflate(context, R.layout.alltop_banner_item, null);
            ImageView imageView = view.findViewById(R.id.iv_banner);
            final TextView alltopTitle = view.findViewById(R.id.tv_all_title);
            TextView alltopSubTitle = view.findViewById(R.id.commonmk4_subtitle);
            final TextView alltopViewMore = view.findViewById(R.id.tv_all_more);
            if (allTopBean != null) {
                alltopViewMore.setText(allTopBean.getMoreText());
                if(!TextUtils.isEmpty(allTopBean.getMoreTextColor())){
                    alltopViewMore.setTextColor(Color.parseColor(allTopBean.getMoreTextColor()));
                }
            }
            if (allTopBean != null) {
                alltopTitle.setText(allTopBean.getTitle());
                alltopSubTitle.setText(allTopBean.getSubtitle());
            }
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(imageView);
            RecyclerView item_recycleView = view.findViewById(R.id.item_recycleView);
            item_recycleView.setNestedScrollingEnabled(false);
            // A grid of three columns is created only if the inflated RecyclerView has no layout
            // manager yet.
            if (item_recycleView.getLayoutManager() == null) {
                final GridLayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
                item_recycleView.setLayoutManager(layoutManager);
            }
            if (item_recycleView.getAdapter() == null) {
                item_recycleView.setAdapter(new AllBannerItemAdapter(R.layout.alltop_banner_item_item, serviceListBeans));
            } else {
                ((AllBannerItemAdapter) item_recycleView.getAdapter()).setList(serviceListBeans);
            }
            ((AllBannerItemAdapter) item_recycleView.getAdapter()).addChildClickViewIds(R.id.alltop_banner_rel);
            ((AllBannerItemAdapter) item_recycleView.getAdapter()).setOnItemChildClickListener(itemChildClickListener);
            setScaleType(imageView);
            itemViews.add(view);
        }
        // setTrueHeight gets the dp value, while the layout height is converted to pixels; the
        // pager's parent must be a RelativeLayout for this cast.
        if (bannerHeight > 0) {
            viewPager.setTrueHeight(bannerHeight);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            lp.height = DensityUtils2.dp2px(bannerHeight);
            viewPager.setLayoutParams(lp);
            viewPager.invalidate();
        }
    }

    private void setBannerStyleUI(int type) {
        int visibility = VISIBLE;
        // Indicators are hidden when there is one item or none, because there is nothing to page
        // between.
        if (itemCount > 1) {
            visibility = VISIBLE;
        } else {
            visibility = GONE;
        }
        // Styles 3, 4 and 5 also set up the title bar and can throw from setTitleStyleUI; style 0
        // hides both dot rows but leaves the number indicators untouched.
        switch (indicatorStyle) {
            case 1:
                circleIndicatorLayout.setVisibility(visibility);
                break;
            case 2:
                numIndicatorText.setVisibility(visibility);
                break;
            case 3:
                numIndicatorInsideText.setVisibility(visibility);
                setTitleStyleUI(type);
                break;
            case 4:
                circleIndicatorLayout.setVisibility(visibility);
                setTitleStyleUI(type);
                break;
            case 5:
                insideIndicatorLayout.setVisibility(visibility);
                setTitleStyleUI(type);
                break;
            case 0:
                insideIndicatorLayout.setVisibility(GONE);
                circleIndicatorLayout.setVisibility(GONE);
                break;
        }
    }


    /**
     * Same page layout and copy scheme as setAllImageList, but using the allchinatop layouts, no
     * title or "more" texts, and always a new grid and a new AllChinaBannerItemAdapter for each
     * page.
     */
    private void setChinaAllImageList(List<AllTopBean> allTopImages) {

        if (allTopImages != null && allTopImages.size() > 0) {
            defaultImageView.setVisibility(GONE);
        } else {
            defaultImageView.setVisibility(VISIBLE);
            return;
        }

        refreshIndicators();
        for (int i = 0; i <= itemCount + 1; i++) {
            List<ServiceListBean> serviceListBeans = new ArrayList<>();
            String imgUrl = "";
            if (i == 0) {
                if (allTopImages.get(itemCount - 1) != null) {
                    final AllTopBean allTopBean = allTopImages.get(itemCount - 1);
                    imgUrl = allTopBean.getUrl();
                    serviceListBeans = allTopBean.getLists();
                }
            } else if (i == itemCount + 1) {
                if (allTopImages.get(0) != null) {
                    final AllTopBean allTopBean = allTopImages.get(0);
                    imgUrl = allTopBean.getUrl();
                    serviceListBeans = allTopBean.getLists();
                }
            } else {
                if (allTopImages.get(i - 1) != null) {
                    final AllTopBean allTopBean = allTopImages.get(i - 1);
                    imgUrl = allTopBean.getUrl();
                    serviceListBeans = allTopBean.getLists();
                }
            }

            RequestOptions options;
            if (!roundedCorners) {
                options = new RequestOptions().placeholder(R.drawable.shimer_top3_8x8)
                        .error(R.drawable.shimer_top3_8x8).fallback(R.drawable.shimer_top3_8x8);
                if (cornerRadius > 0) {
                    options = options.transform(new RoundedCorners(DensityUtils2.dp2px(cornerRadius)));
                }
            } else {
                options = new RequestOptions().placeholder(R.drawable.shimer_top3_8x8)
                        .error(R.drawable.shimer_top3_8x8).fallback(R.drawable.shimer_top3_8x8);
                if (cornerRadius > 0) {
                    RoundedBorderTransformation adapterTransform =
                            new RoundedBorderTransformation(context,
                                    DensityUtils2.dp2px(cornerRadius), 0,
                                    2,
                                    Color.parseColor("#FFFFFF"), 5);
                    options = options.transform(adapterTransform);

                }
            }
            View view = null;
            final List<ServiceListBean> list = serviceListBeans;
            view = View.inflate(context, R.layout.allchinatop_banner_item, null);
            ImageView imageView = view.findViewById(R.id.iv_banner);
            Glide.with(context)
                    .load(imgUrl)
                    .apply(options)
                    .into(imageView);
            final RecyclerView item_recycleView = view.findViewById(R.id.item_recycleView);
            final GridLayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
            item_recycleView.setLayoutManager(layoutManager);

            final AllChinaBannerItemAdapter bannerItemAdapter = new AllChinaBannerItemAdapter(R.layout.allchinatop_banner_item_item, list);
            bannerItemAdapter.addChildClickViewIds(R.id.alltop_banner_rel);
            bannerItemAdapter.setOnItemChildClickListener(itemChildClickListener);
            item_recycleView.setAdapter(bannerItemAdapter);
            setScaleType(imageView);
            itemViews.add(view);
        }
        if (bannerHeight > 0) {
            viewPager.setTrueHeight(bannerHeight);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            lp.height = DensityUtils2.dp2px(bannerHeight);
            viewPager.setLayoutParams(lp);
            viewPager.invalidate();
        }
    }

    private void setImageList(List<ServiceListBean> imageBannerList) {

        if (imageBannerList != null && imageBannerList.size() > 0) {
            defaultImageView.setVisibility(GONE);
        } else {
            defaultImageView.setVisibility(VISIBLE);
            return;
        }

        refreshIndicators();
        // Builds the same itemCount + 2 pages with end copies as the other builders, one per
        // ServiceListBean, and uses placeholderResId so callers can change the placeholder.
        for (int i = 0; i <= itemCount + 1; i++) {
            ServiceListBean serviceListBean = null;
            String resType = "";
            String imgUrl = "";
            String advertResourceType = "";
            if (i == 0) {
                // A null entry keeps empty strings, giving an image page with an empty url and a
                // hidden tag.
                if (imageBannerList.get(itemCount - 1) == null) {
                    resType = "";
                    imgUrl = "";
                    advertResourceType = "";
                } else {
                    serviceListBean = imageBannerList.get(itemCount - 1);
                    resType = serviceListBean.getResType();
                    advertResourceType = serviceListBean.getAdvertResourceType();
                    imgUrl = serviceListBean.getIcon();
                }

            } else if (i == itemCount + 1) {
                if (imageBannerList.get(0) == null) {
                    resType = "";
                    imgUrl = "";
                    advertResourceType = "";
                } else {
                    serviceListBean = imageBannerList.get(0);
                    resType = serviceListBean.getResType();
                    advertResourceType = serviceListBean.getAdvertResourceType();
                    imgUrl = serviceListBean.getIcon();
                }
            } else {
                if (imageBannerList.get(i - 1) == null) {
                    resType = "";
                    imgUrl = "";
                    advertResourceType = "";
                } else {
                    serviceListBean = imageBannerList.get(i - 1);
                    resType = serviceListBean.getResType();
                    advertResourceType = serviceListBean.getAdvertResourceType();
                    imgUrl = serviceListBean.getIcon();
                }
            }
            RequestOptions options;
            if (!roundedCorners) {
                options = new RequestOptions().placeholder(placeholderResId)
                        .error(placeholderResId).fallback(placeholderResId);
                if (cornerRadius > 0) {
                    options = options.transform(new RoundedCorners(DensityUtils2.dp2px(cornerRadius)));
                }
            } else {
                options = new RequestOptions().placeholder(placeholderResId)
                        .error(placeholderResId).fallback(placeholderResId);
                if (cornerRadius > 0) {
                    RoundedBorderTransformation adapterTransform =
                            new RoundedBorderTransformation(context,
                                    DensityUtils2.dp2px(cornerRadius), 0,
                                    2,
                                    Color.parseColor("#FFFFFF"), 5);
                    options = options.transform(adapterTransform);

                }
            }
            // URLs ending in ".json" become Lottie views that load the animation from that url.
            // These pages skip Glide, the request options and setScaleType, and use FIT_XY
            // instead.
            if (imgUrl.endsWith(".json")) {
                // Lottie animation loaded from the url
                LottieAnimationView iv = new LottieAnimationView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setAnimationFromUrl(imgUrl);
                iv.setRenderMode(RenderMode.HARDWARE);
                iv.loop(true);
                if (!iv.isAnimating()) {
                    iv.playAnimation();
                }
                itemViews.add(iv);
            } else {
                // Inflated against viewPager without attaching, so the root gets layout params
                // from the pager while the adapter still decides when it is added.
                View view = LayoutInflater.from(context).inflate(R.layout.banner_adv_layout, viewPager, false);
                ImageView imageView = view.findViewById(R.id.banner_adv_img);
                TextView tagView = view.findViewById(R.id.banner_adv_tag);
                // The tag view is shown only when both codes match exactly; any other combination,
                // or a null value, hides it.
                if("03".equals(advertResourceType) && "05".equals(resType)){
                    tagView.setVisibility(View.VISIBLE);
                }else{
                    tagView.setVisibility(View.GONE);
                }
                Glide.with(context)
                        .load(imgUrl)
                        .apply(options)
                        .into(imageView);
                setScaleType(imageView);
                itemViews.add(view);
            }
        }
        if (bannerHeight > 0) {
            viewPager.setTrueHeight(bannerHeight);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            lp.height = DensityUtils2.dp2px(bannerHeight);
            viewPager.setLayoutParams(lp);
            viewPager.invalidate();
        }
    }

    private void setScaleType(View view) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            // Maps imageScaleType 0..7 to a ScaleType; any other value leaves the view's current
            // scale type.
            switch (imageScaleType) {
                case 0:
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case 1:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                case 2:
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    break;
                case 3:
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                case 4:
                    imageView.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                case 5:
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    break;
                case 6:
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                case 7:
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    break;
            }
        }
    }

    private void setTitleStyleUI(int type) {
        // type 1 checks titles against serviceBeans and any other type against allTopBeans. A size
        // mismatch throws, so titles must be filled to match the data before a title style is
        // started.
        if (type == 1) {
            if (titles.size() != serviceBeans.size()) {
                throw new RuntimeException("[Banner] --> The number of titles and images is different");
            }
        } else {
            if (titles.size() != allTopBeans.size()) {
                throw new RuntimeException("[Banner] --> The number of titles and images is different");
            }
        }


        if (titleBackgroundColor != -1) {
            titleLayout.setBackgroundColor(titleBackgroundColor);
        }
        if (titleHeight != -1) {
            titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleHeight));
        }
        if (titleTextColor != -1) {
            titleTextView.setTextColor(titleTextColor);
        }
        if (titleTextSize != -1) {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        // The first title is shown at start; onPageSelected replaces it as pages change.
        if (titles != null && titles.size() > 0) {
            titleTextView.setText(titles.get(0));
            titleTextView.setVisibility(VISIBLE);
            titleLayout.setVisibility(VISIBLE);
        }
    }

    private void startSimpleViewPager() {
        // The pager opens on page 1, the first real item, unless startPosition was set.
        if (startPosition != 0) {
            currentPosition = startPosition;
        } else {
            currentPosition = 1;
        }
        // Type 1 makes the adapter tag and click pages from serviceBeans.
        pagerAdapter = new BannerPagerAdapter(1);
        // Registers this banner for page events; this must happen before setAdapter and
        // setCurrentItem so the initial selection is seen.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setFocusable(true);
        viewPager.setCurrentItem(currentPosition);
        if (indicatorGravity != -1)
            circleIndicatorLayout.setGravity(indicatorGravity);

        if (scrollable && itemCount > 1) {
            viewPager.setScrollable(true);
        } else {
            viewPager.setScrollable(false);
        }
        // The first step comes after one full interval.
        if (autoPlay) startAutoPlay();
    }

    private void startViewPager() {
        if (startPosition != 0) {
            currentPosition = startPosition;
        } else {
            currentPosition = 1;
        }
        // Type 2 makes the adapter tag and click pages from allTopBeans.
        pagerAdapter = new BannerPagerAdapter(2);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setFocusable(true);
        viewPager.setCurrentItem(currentPosition);
        if (indicatorGravity != -1)
            circleIndicatorLayout.setGravity(indicatorGravity);

        if (scrollable && itemCount > 1) {
            viewPager.setScrollable(true);
        } else {
            viewPager.setScrollable(false);
        }
        if (autoPlay) startAutoPlay();
    }


    public Banner setBannerClickListener(JumpListener bannerItemClickListener) {
        this.bannerClickListener = bannerItemClickListener;
        return this;
    }

    public Banner setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /**
     * Styling runs first, then the pages are built from serviceBeans, then the pager starts;
     * setServiceData must be called before this.
     */
    public Banner startImageBanner() {
        setBannerStyleUI(1);
        setImageList(serviceBeans);
        startSimpleViewPager();
        return this;
    }


    /**
     * Uses allTopBeans, so setAllTopData must be called first; passing 2 makes any title check
     * compare against allTopBeans.
     */
    public Banner startAllImageBanner() {
        setBannerStyleUI(2);
        setAllImageList(allTopBeans);
        startViewPager();
        return this;
    }

    public void startAutoPlay() {
        // Removes any pending step first so repeated calls never queue two loops at once.
        loopHandler.removeCallbacks(loopRunnable);
        loopHandler.postDelayed(loopRunnable, interval);
    }

    public Banner startChinaAllImageBanner() {
        setBannerStyleUI(2);
        setChinaAllImageList(allTopBeans);
        startViewPager();
        return this;
    }

    public void stopAutoPlay() {
        loopHandler.removeCallbacks(loopRunnable);
    }

    /**
     * Maps a pager page to a data index. With itemCount 3, page 0 gives -1 % 3 = -1, which becomes
     * 2 (the last item), and page 4 gives 3 % 3 = 0 (the first item). With no items the position
     * comes back unchanged.
     */
    public int toRealPosition(int position) {
        int realPosition = position;
        if (itemCount != 0) {
            realPosition = (realPosition - 1) % itemCount;
        }
        return realPosition < 0 ? (realPosition + itemCount) : realPosition;
    }

    /**
     * Replaces the data and clears built pages and indicators; nothing is rebuilt until a start
     * method runs.
     */
    public Banner setAllTopData(List<AllTopBean> topBeanList) {
        allTopBeans.clear();
        itemViews.clear();
        indicatorImageViews.clear();
        allTopBeans.addAll(topBeanList);
        itemCount = allTopBeans.size();
        return this;
    }

    /**
     * Same reset as setAllTopData but for the service list used by startImageBanner.
     */
    public Banner setServiceData(List<ServiceListBean> topBeanList) {
        serviceBeans.clear();
        itemViews.clear();
        indicatorImageViews.clear();
        serviceBeans.addAll(topBeanList);
        itemCount = serviceBeans.size();
        return this;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With auto-play on, a touch down pauses the loop so it does not fight a drag, and lifting
        // or cancelling restarts the full interval. The event is always passed on.
        if (autoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_UP:
                    startAutoPlay();
                    break;
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getAllImageData() {
        if (allTopBeans != null) {
            return allTopBeans.size();
        }
        return 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Outside listeners get the raw scroll state before the banner swaps copies for real
        // pages.
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // After a swipe settles on a copy, the pager jumps without animation to the real
                // page with the same image. With three items, page 0 goes to 3 and page 4 goes to
                // 1.
                if (currentPosition == 0) {
                    viewPager.setCurrentItem(itemCount, false);
                } else if (currentPosition == itemCount + 1) {
                    viewPager.setCurrentItem(1, false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // If a drag starts while a copy is showing, it is swapped first so the user has a
                // real neighbor on both sides.
                if (currentPosition == itemCount + 1) {
                    viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    viewPager.setCurrentItem(itemCount, false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            // The listener receives data indices, not pager pages.
            pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the auto-play loop and the copy swapping in step with swipes made by the user.
        currentPosition = position;
        int realPosition = toRealPosition(position);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(realPosition);
        }

        if (indicatorStyle == 1 || indicatorStyle == 4 || indicatorStyle == 5) {
            LinearLayout.LayoutParams selectedParams = new LinearLayout.LayoutParams(selectedIndicatorWidth, selectedIndicatorHeight);
            selectedParams.rightMargin = selectedParams.leftMargin = indicatorMargin;
            LinearLayout.LayoutParams normalParams = new LinearLayout.LayoutParams(normalIndicatorWidth, normalIndicatorHeight);
            normalParams.rightMargin = normalParams.leftMargin = indicatorMargin;
            // Both pager pages are folded into indicator indices. With three items, page 4 gives
            // (4 - 1 + 3) % 3 = 0, the first dot, and page 0 gives 2, the last dot. The old dot is
            // reset before the new one is highlighted.
            indicatorImageViews.get((lastIndicatorPosition - 1 + itemCount) % itemCount).setImageResource(normalIndicatorResId);
            indicatorImageViews.get((lastIndicatorPosition - 1 + itemCount) % itemCount).setLayoutParams(normalParams);
            indicatorImageViews.get((position - 1 + itemCount) % itemCount).setImageResource(selectedIndicatorResId);
            indicatorImageViews.get((position - 1 + itemCount) % itemCount).setLayoutParams(selectedParams);
            lastIndicatorPosition = position;
        }

        // Copies are folded onto their real numbers, page 0 to itemCount and itemCount + 1 to 1,
        // so the text reads 1..N and the title index stays in range.
        if (position == 0) position = itemCount;
        if (position > itemCount) {
            position = 1;
        }

        switch (indicatorStyle) {
            case 2:
                numIndicatorText.setText(position + "/" + itemCount);
                break;
            case 3:
                numIndicatorInsideText.setText(position + "/" + itemCount);
                titleTextView.setText(titles.get(position - 1));
                break;
            case 4:
                titleTextView.setText(titles.get(position - 1));
                break;
            case 5:
                titleTextView.setText(titles.get(position - 1));
                break;
        }
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * Page events reach this listener with positions already converted to data indices.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Value in dp, applied the next time pages are built.
     */
    public Banner setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
        return this;
    }

    public Banner setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public Banner setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /**
     * Appends to serviceBeans, and itemCount counts the combined list.
     */
    public Banner addServiceData(List<ServiceListBean> topBeanList) {
        serviceBeans.addAll(topBeanList);
        itemCount = serviceBeans.size();
        return this;
    }

    // 5: start, 6: center, 7: end; any other value leaves the gravity unchanged
    public Banner setIndicatorGravity(int indicatorGravity) {
        // The stored gravity takes effect only when a start method runs.
        switch (indicatorGravity) {
            case 5:
                this.indicatorGravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            case 6:
                this.indicatorGravity = Gravity.CENTER;
                break;
            case 7:
                this.indicatorGravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
        }
        return this;
    }

    public Banner setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
        return this;
    }

    class BannerPagerAdapter extends PagerAdapter {

        /**
         * 1 means the pages come from serviceBeans, 2 means they come from allTopBeans.
         */
        int type = 1;

        public BannerPagerAdapter(int type) {
            this.type = type;
        }

        @Override
        public int getCount() {
            // Counts the built views, including the two end copies, so the adapter and the pager
            // positions share the same indices.
            return itemViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Page views are built once and reused, so the view at this index is added directly;
            // destroyItem only detaches it.
            container.addView(itemViews.get(position));
            View view = itemViews.get(position);
            if(type == 1){
                // Each page is tagged with the bean for its real index, so both copies carry the
                // same data as the pages they mirror.
                view.setTag(serviceBeans.get(toRealPosition(position)));
            }else{
                AllTopBean allTopBean = allTopBeans.get(toRealPosition(position));
                // A ServiceListBean is built from the AllTopBean fields so both adapter types tag
                // pages with the same bean class.
                if (allTopBean != null) {
                    ServiceListBean serviceListBean = ServiceBeanFactory.createBean(allTopBean.getId(),allTopBean.getTitle(),allTopBean.getTargetUrl(),allTopBean.getStateId(),allTopBean.getStateName(),allTopBean.getServiceIndex());
                    view.setTag(serviceListBean);
                }
            }

            if (bannerClickListener != null) {
                // A click listener is attached only if bannerClickListener was set before the page
                // was first instantiated.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpServiceBean jumpServiceBean = new JumpServiceBean();
                        // The captured pager position is converted when the click happens. If the
                        // matching bean is null, the listener still gets an empty JumpServiceBean.
                        int realPosition = toRealPosition(position);
                        if (type == 1 && serviceBeans.get(realPosition) != null) {
                            ServiceListBean serviceListBean = serviceBeans.get(realPosition);
                            jumpServiceBean.setId(serviceListBean.getId());
                            jumpServiceBean.setTargetUrl(serviceListBean.getTargetUrl());
                        } else if (type == 2 && allTopBeans.get(realPosition) != null) {
                            AllTopBean allTopBean = allTopBeans.get(realPosition);
                            jumpServiceBean.setId(allTopBean.getId());
                            jumpServiceBean.setTargetUrl(allTopBean.getTargetUrl());
                        }
                        bannerClickListener.onJump(jumpServiceBean);
                    }
                });
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in itemViews for the next instantiateItem.
            container.removeView((View) object);
        }
    }
}

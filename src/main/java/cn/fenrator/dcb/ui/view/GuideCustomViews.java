/*
 * Hosts a guide screen: it inflates view_guild into itself and reacts to ViewPager page changes by
 * updating a row of dot images and informing a PageActionListener. onPageSelected calls updateDots
 * for the visuals, then the listener. On the last page it also wires the last button to onLoadMore
 * and calls onRefresh. The dot list, button list, page count and dot bitmaps are shared fields
 * read on every selection, so they need matching entries for each page.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.listener.PageActionListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class GuideCustomViews extends FrameLayout implements ViewPager.OnPageChangeListener {

    private Context context;
    private View rootView;//视图容器
    private ArrayList<View> lastButtons;
    private ArrayList<ImageView> dots;
    private int pageCount;//界面个数
    private Bitmap selectedDot;
    private Bitmap unselectedDot;
    private PageActionListener pageListener;//页面监听器
    private float screenDensity;//像素密度

    /**
     * Built once in the static block and passed to the Statistics aspect with each click on the
     * last-page button.
     */
    private static JoinPoint.StaticPart sLastPageClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GuideCustomViews.java", GuideCustomViews.class);
        sLastPageClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.ui.view.GuideCustomViews$1", "android.view.View", "v", "", "void"), 182);
    }

    public GuideCustomViews(@NonNull Context context) {
        this(context, null);
    }

    public GuideCustomViews(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideCustomViews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        this.context = context;
        lastButtons = new ArrayList<>();
        dots = new ArrayList<>();

        // The attach flag is true, so the layout's views become children of this frame.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_guild, this, true);
        //获取控件
        ViewPager viewPager = rootView.findViewById(R.id.guide_viewpager);
        viewPager.addOnPageChangeListener(this);
        LinearLayout dotLayout = rootView.findViewById(R.id.point_content);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 更新界面
     */
    private void updateDots(int pos) {
        //判断位置
        if (pos < 0 || pos > pageCount - 1) {
            return;
        }
        //更新dot状态
        int size = dots.size();
        for (int i = 0; i < size; i++) {
            if (pos == i) {
                dots.get(i).setImageBitmap(selectedDot);
            } else {
                dots.get(i).setImageBitmap(unselectedDot);
            }
        }
    }

    /**
     * 得到像素密度
     */
    public float getScreenDensity() {
        // A density of 0 means it has not been read yet, so it is fetched from the display metrics
        // once and cached.
        if (screenDensity != 0)
            return screenDensity;
        screenDensity = context.getResources().getDisplayMetrics().density;
        return screenDensity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        updateDots(position);
        if (pageListener != null) {//如果监听器不为空
            pageListener.onPageSelected(position);
            // Each visit to the last page sets a new click listener on its button, replacing the
            // previous one. lastButtons must hold at least pageCount entries for this lookup.
            if (position == pageCount - 1) {
                lastButtons.get(pageCount - 1).setOnClickListener(new OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View view) {
                        // The click is reported to the Statistics aspect before the listener's
                        // onLoadMore runs.
                        Statistics.aspectOf().onItemPreClick(Factory.makeJP(sLastPageClickJoinPoint, this, this, view));
                        pageListener.onLoadMore();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                pageListener.onRefresh();
            }
        }
    }
}

/*
 * Lists government service entries in one of two layouts chosen by spanType, with a footer image
 * loaded from imageUrl, and inherits the fling handoff of ChildRecyclerView. The constructors that
 * take only a context, or a context with spanType and imageUrl, first store those values and then
 * set up the adapter and a scroll listener. On every scroll-state change the listener checks how
 * near the list is to its end. Item taps in the life layout reach LifeItemListener, which reads
 * the tapped ServiceListBean and passes it to handleServiceClick, which routes it to the hosting
 * activity or to UrlUtils2.
 */
package cn.fenrator.dcb.ui.view.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.gov.GovLifeAdapter;
import cn.fenrator.dcb.adapter.gov.GovLifeChildAdapter;
import cn.fenrator.dcb.adapter.multi.GovFragmentSeAdapter;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.entity.GovBottomServiceEntity;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class GovServiceView extends ChildRecyclerView implements OnItemChildClickListener {
    /**
     * 2 selects the single-column life layout; any other value, including the default 0 left by
     * the context-only constructor, selects the two-column grid.
     */
    private int spanType;
    private String imageUrl;
    private ArrayList<GovBottomServiceEntity> bottomServices = new ArrayList<>();
    private ArrayList<QuickMultipleEntity> lifeEntities = new ArrayList<>();
    boolean loaded = false;

    public GovServiceView(@NonNull Context context, int spanType, String imageUrl) {
        super(context);
        // Both fields must be assigned before init, because setupAdapter reads them.
        this.spanType = spanType;
        this.imageUrl = imageUrl;
        init();
    }

    public GovServiceView(@NonNull Context context) {
        super(context);
        init();
    }
    private void init() {
        //初始化adapter
        setupAdapter();
        //懒加载监听事件
        setupScrollListener();
    }

    private void markLoaded() {
        loaded = true;
    }

    private void setupScrollListener() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                loadMoreIfNeeded();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void setupAdapter() {
        // Life layout: GovLifeAdapter over lifeEntities, with LifeItemListener for item taps and
        // child-click tracking on gov_item_rel.
        if (spanType == 2) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            manager.setAutoMeasureEnabled(true);
            setLayoutManager(manager);
            GovLifeAdapter govLifeAdapter = new GovLifeAdapter(R.layout.govlife_item_layout, lifeEntities,new LifeItemListener());
            govLifeAdapter.addChildClickViewIds(R.id.gov_item_rel);
            setAdapter(govLifeAdapter);
            //添加底部图片
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.adapter_gov_bottom_img_item, null);
            ImageView imageView = inflate.findViewById(R.id.fragment_dowork_bottom_img);
            Glide.with(getContext()).load(imageUrl).into(imageView);
            govLifeAdapter.addFooterView(inflate);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            manager.setAutoMeasureEnabled(true);
            setLayoutManager(manager);
            GovFragmentSeAdapter govFragmentSeAdapter = new GovFragmentSeAdapter(bottomServices);
            setAdapter(govFragmentSeAdapter);
            //添加底部图片
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.adapter_gov_bottom_img_item, null);
            ImageView imageView = inflate.findViewById(R.id.fragment_dowork_bottom_img);
            Glide.with(getContext()).load(imageUrl).into(imageView);

            govFragmentSeAdapter.addFooterView(inflate);

        }
    }

    private void loadMoreIfNeeded() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // Only the staggered layout is checked, so in the two-column grid mode the check is
        // skipped.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            //找出最后一个显示的位置
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int[] positions = new int[manager.getSpanCount()];
            manager.findLastVisibleItemPositions(positions);
            for (int position : positions) {
                // Matches when a span shows one of the last four adapter positions: with
                // getItemCount of 11, positions 7 to 10 pass.
                if (position >= adapter.getItemCount() - 4) {
                    if (canLoadMore()) {
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * When the view's context is a SwipeBackActivity, both arguments go to its onServiceItemClick
     * as a JumpServiceBean; otherwise only the second argument is passed to UrlUtils2.openUrl.
     */
    protected void handleServiceClick(String serviceId, String targetUrl) {
        if (getContext() instanceof SwipeBackActivity) {
            ((SwipeBackActivity) getContext()).onServiceItemClick(new JumpServiceBean(serviceId, targetUrl));
        } else {
            UrlUtils2.openUrl(getContext(), targetUrl);
        }
    }
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {

    }

    /**
     * Marks the view loaded on the first call with true; nothing else changes.
     */
    public void loadIfVisible(boolean userVisibleHint) {
        if (!loaded && userVisibleHint) {
            markLoaded();
        }
    }

    public GovServiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GovServiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private boolean canLoadMore() {
        return true;
    }

    class LifeItemListener implements OnItemClickListener{

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
            // The cast assumes the tapped adapter is a GovLifeChildAdapter whose data holds
            // ServiceListBean items; any other adapter throws ClassCastException.
            GovLifeChildAdapter adapter = (GovLifeChildAdapter) baseQuickAdapter;
            String targetUrl = adapter.getData().get(position).getTargetUrl();
            String serviceId = adapter.getData().get(position).getId();
            // The id goes in as the first argument and the target URL as the second, so the
            // non-activity path opens the target URL.
            handleServiceClick(serviceId, targetUrl);
        }
    }
}

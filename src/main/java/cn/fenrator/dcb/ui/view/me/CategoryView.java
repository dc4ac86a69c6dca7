/*
 * Shows a list of QuickMultipleEntity items in a single-column vertical staggered grid, on top of
 * the fling handoff of ChildRecyclerView. The context-only constructor installs the layout manager
 * and HomeOrOtherPageAdapter, then adds a scroll listener. On every scroll-state change that
 * listener checks how close the last visible row is to the end of the list. A loaded flag is set
 * once, by loadIfVisible, when the view is reported visible.
 */
package cn.fenrator.dcb.ui.view.me;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.fenrator.dcb.adapter.common.HomeOrOtherPageAdapter;
import cn.fenrator.dcb.entity.QuickMultipleEntity;

import java.util.ArrayList;

public class CategoryView extends ChildRecyclerView {
    /**
     * Backing list handed to the adapter; it starts empty.
     */
    private ArrayList<QuickMultipleEntity> entities = new ArrayList<>();
    boolean loaded = false;
    public CategoryView(@NonNull Context context) {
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
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        HomeOrOtherPageAdapter homeOrOtherPageAdapter = new HomeOrOtherPageAdapter(entities);
        setAdapter(homeOrOtherPageAdapter);
    }
    /**
     * Runs only with a StaggeredGridLayoutManager; it fills one slot per span with that span's
     * last visible position and tests each slot against the item count.
     */
    private void loadMoreIfNeeded() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            //找出最后一个显示的位置
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            int[] positions = new int[manager.getSpanCount()];
            manager.findLastVisibleItemPositions(positions);
            for (int position : positions) {
                // Matches when a span shows one of the last four items: with 20 items, positions
                // 16 through 19 pass.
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
     * Sets loaded only on the first call with true; later calls, and calls with false, leave it
     * unchanged.
     */
    public void loadIfVisible(boolean userVisibleHint) {
        if (!loaded && userVisibleHint) {
            markLoaded();
        }
    }

    public CategoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private boolean canLoadMore() {
        return true;
    }
}

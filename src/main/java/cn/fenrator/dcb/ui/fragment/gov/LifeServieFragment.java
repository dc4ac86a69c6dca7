/*
 * Shows the life-service tab as a single vertical column of module cards, each with its own
 * service list, plus a footer image loaded from a URL. newInstance filters the caller's objects
 * into the static multiItems list and stores the footer URL in the arguments. initViewAndData
 * reads that URL back. loadData builds the list on the first call and afterwards only swaps in the
 * current multiItems. Taps on a service inside a card reach LifeItemListener, which opens it
 * through jumpToService.
 */
package cn.fenrator.dcb.ui.fragment.gov;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.gov.GovLifeAdapter;
import cn.fenrator.dcb.adapter.gov.GovLifeChildAdapter;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/***
 * 政务服务Tab 生活  fragment界面
 * **/
public class LifeServieFragment extends BaseBindFragment {

    @BindView(R.id.life_recycle)
    RecyclerView life_recycle;

    private String bottomUrl;
    /**
     * Static, so every instance shares it: each newInstance call replaces it, and loadData on any
     * instance shows whatever the latest call stored.
     */
    public static List<QuickMultipleEntity> multiItems;
    private GovLifeAdapter lifeAdapter;

    public static LifeServieFragment newInstance(List<Object> objectList, String bottomUrl) {
        List<QuickMultipleEntity> multiEntity = new ArrayList<>();
        // Null or empty input leaves an empty list. Otherwise only ModuleDataBean entries whose
        // service list is non-null and non-empty are kept, in their original order. For example, a
        // module with three services, a module with none and a plain string yield one item.
        if (objectList != null && objectList.size() > 0) {
            multiEntity.clear();
            List moduleList = new ArrayList<>();
            for (Object entity : objectList) {
                if (entity instanceof ModuleDataBean) {
                    ModuleDataBean dataBean = (ModuleDataBean) entity;
                    if (dataBean.getServiceList() != null && dataBean.getServiceList().size() > 0) {
                        moduleList.add(dataBean);
                    }
                }
            }
            multiEntity.addAll(moduleList);
        }
        multiItems = multiEntity;
        LifeServieFragment fragment = new LifeServieFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bottomUrl", bottomUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_life_layout;
    }

    @Override
    protected void initViewAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // loadData hands this URL to Glide for the footer image, so it stays null if the
            // arguments are missing.
            bottomUrl = bundle.getString("bottomUrl");
        }
        ViewShowCountUtils utils = new ViewShowCountUtils();
        utils.bindScrollListener(life_recycle, getParentFragment());
    }

    @Override
    protected void loadData() {
        if (life_recycle.getLayoutManager() == null) {
            // One span in the vertical direction gives a single column. The null check keeps an
            // existing manager when the data is reloaded.
            final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            life_recycle.setLayoutManager(manager);
        }
        if (life_recycle.getAdapter() == null) {
            lifeAdapter = new GovLifeAdapter(R.layout.govlife_item_layout, multiItems, new LifeItemListener());
            //创建
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_gov_bottom_img_item, null);
            //初始化控件
            ImageView bottom_img = footerView.findViewById(R.id.fragment_dowork_bottom_img);
            Glide.with(getContext())
                    .load(bottomUrl)
                    .into(bottom_img);
            lifeAdapter.addFooterView(footerView);
            lifeAdapter.addChildClickViewIds(R.id.gov_item_rel);
            life_recycle.setAdapter(lifeAdapter);
        } else {
            // Later loads keep the existing adapter and footer and only give it the current static
            // list.
            GovLifeAdapter adapter = (GovLifeAdapter) life_recycle.getAdapter();
            adapter.setList(multiItems);
        }

    }

    class LifeItemListener implements OnItemClickListener {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The cast means this listener only handles clicks from a card's inner adapter, so
            // position indexes that card's services, not the module list.
            GovLifeChildAdapter childAdapter = (GovLifeChildAdapter) adapter;
            String targetUrl = childAdapter.getData().get(position).getTargetUrl();
            String serviceId = childAdapter.getData().get(position).getId();
            jumpToService(serviceId, targetUrl);
        }
    }


    public RecyclerView getLifeRecycle() {
        return life_recycle;
    }
}

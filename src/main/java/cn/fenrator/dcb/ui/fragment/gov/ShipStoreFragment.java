/*
 * Shows government services in a two-column grid with a footer image and opens the service the
 * user taps. newInstance wraps every ServiceListBean from the caller in a GovBottomServiceEntity,
 * keeps them in the static serviceEntities list, and stores the footer URL in the arguments.
 * initViewAndData reads the URL back. loadData builds the adapter on the first call and on later
 * calls only resets its data. Taps on each row's parent view come back to onItemChildClick on this
 * fragment.
 */
package cn.fenrator.dcb.ui.fragment.gov;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.GovFragmentSeAdapter;
import cn.fenrator.dcb.entity.GovBottomServiceEntity;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShipStoreFragment extends BaseBindFragment implements OnItemChildClickListener {

    @BindView(R.id.shipe_recycle)
    RecyclerView shipe_recycle;

    private String bottomUrl;
    /**
     * Static and shared by all instances. Each newInstance call replaces it, so every instance
     * displays the list from the latest call.
     */
    public static List<GovBottomServiceEntity> serviceEntities;
    private GovFragmentSeAdapter storeAdapter = null;

    public static ShipStoreFragment newInstance(List<Object> list, String bottomUrl) {

        // A fresh list is made before the null check, so null or empty input still resets the
        // shown data to nothing. Entries that are not ServiceListBean are skipped, and each one
        // kept is wrapped with the fixed value 1011.
        serviceEntities = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (Object entity : list) {
                if (entity instanceof ServiceListBean) {
                    ServiceListBean entityItem = (ServiceListBean) entity;
                    GovBottomServiceEntity serviceEntity = new GovBottomServiceEntity(1011, entityItem);
                    serviceEntities.add(serviceEntity);
                }
            }

        }
        ShipStoreFragment fragment = new ShipStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bottomUrl", bottomUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shipe_layout;
    }

    @Override
    protected void initViewAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bottomUrl = bundle.getString("bottomUrl");
        }
        ViewShowCountUtils utils = new ViewShowCountUtils();
        utils.bindScrollListener(shipe_recycle, getParentFragment());
    }

    @Override
    protected void loadData() {
        if (shipe_recycle.getLayoutManager() == null) {
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            shipe_recycle.setLayoutManager(manager);
        }
        if (shipe_recycle.getAdapter() == null) {
            storeAdapter = new GovFragmentSeAdapter(serviceEntities);
            //创建
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_gov_bottom_img_item, null);
            //初始化控件
            ImageView bottom_img = footerView.findViewById(R.id.fragment_dowork_bottom_img);
            Glide.with(getContext())
                    .load(bottomUrl)
                    .into(bottom_img);
            // Registering the row's parent id, with this fragment as the listener, is what routes
            // row taps to onItemChildClick. Only the first load does this, since later loads reuse
            // the same adapter.
            storeAdapter.addChildClickViewIds(R.id.tab_service_item_parent);
            storeAdapter.addFooterView(footerView);
            storeAdapter.setOnItemChildClickListener(this);
            shipe_recycle.setAdapter(storeAdapter);
        } else {
            GovFragmentSeAdapter adapter = (GovFragmentSeAdapter) shipe_recycle.getAdapter();
            adapter.setList(serviceEntities);

        }
    }

    public RecyclerView getShipeRecycle() {
        return shipe_recycle;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int viewId = view.getId();

        if (viewId == R.id.tab_service_item_parent) {
            // The bean is read from the view's tag under this same id, so the adapter must have
            // tagged the row with its ServiceListBean when binding it. The position argument is
            // not used.
            ServiceListBean entity = (ServiceListBean) view.getTag(R.id.tab_service_item_parent);
            jumpToService(entity.getId(), entity.getTargetUrl());
        }
    }
}

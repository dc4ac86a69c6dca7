/*
 * Shows one vertical list of services fetched from the server with request type 2, covering it
 * with a skeleton placeholder until the request answers. initViewAndData builds the adapter, the
 * list and the placeholder. loadData then sends the request through the host SwipeBackActivity,
 * and the success callback fills the adapter from the first group of the response's special list.
 * Tapping a row hands the service id and target URL to the host activity, or opens the URL
 * directly when the host is some other activity.
 */
package cn.fenrator.dcb.ui.fragment.moreservice;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.moreservice.MoreModelAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.moreservice.ServiceTypeBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindFragment;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;

import io.reactivex.Flowable;

import java.util.HashMap;

public class MoreModelFragment extends BaseBindFragment implements OnItemClickListener {

    @BindView(R.id.moremodel_recycleview)
    RecyclerView recyclerView;

    private MoreModelAdapter adapter;
    /**
     * Built at the end of initViewAndData and used by both request callbacks, so it must be
     * assigned before any response arrives or those callbacks throw NullPointerException.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;

    /**
     * The given flag is stored in the fragment arguments under the key "flag".
     */
    public static MoreModelFragment newInstance(String flag) {
        MoreModelFragment fragment = new MoreModelFragment();
        Bundle args = new Bundle();
        args.putString("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moremodel_layout;
    }


    @Override
    protected void initViewAndData() {
        adapter = new MoreModelAdapter(R.layout.item_moremodel_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);//创建布局管理
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The skeleton builder takes the RecyclerView and, below, the real adapter, so both must
        // be set up before show() produces skeletonScreen.
        RecyclerViewSkeletonScreen.Builder builder = com.ethanhua.skeleton.Skeleton.bind(recyclerView);
        builder.adapter(adapter);
        builder.shimmer(false);
        builder.duration(1000);
        builder.color(R.color.shimmer_color);
        builder.count(3);
        builder.load(R.layout.shimer_model_layout);
        skeletonScreen = builder.show();

    }

    @Override
    protected void loadData() {
        loadServiceList();
    }

    /**
     * 导航服务链接接口
     */
    private void loadServiceList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Type 2 selects the list this fragment shows; MoreServiceFragment sends type 1 to the
        // same endpoint.
        hashMap.put("type", 2);
        // The request is posted through the host activity, which is cast without a check, so a
        // host that is not a SwipeBackActivity makes this throw ClassCastException.
        Flowable<BaseResponse<ServiceTypeBean>> observable =
                ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getServiceListByType(JsonUtils.toJsonRequestBody(hashMap));
        ((SwipeBackActivity) activity).post(observable, new ApiCallback<ServiceTypeBean>() {

            @Override
            public void onSuccess(ServiceTypeBean bean) {//bean是从ApiCallBack拿到的解析好的数据
                // This call comes before the empty checks, so it runs on every success path,
                // including the early returns.
                skeletonScreen.hide();
                // Only the first group is shown: a special list whose groups hold 3 and 5 services
                // puts 3 rows in the adapter. An empty outer list or an empty first group leaves
                // the adapter as it was.
                if (bean.getSpecial().getList().size() <= 0) {
                    return;
                }
                if (bean.getSpecial().getList().get(0).getServiceList().size() <= 0) {
                    return;
                }
                adapter.setNewInstance(bean.getSpecial().getList().get(0).getServiceList());

            }


            @Override
            public void onFailure(Object error) {
                // Failure makes the same skeletonScreen.hide() call as success and leaves the list
                // unchanged.
                skeletonScreen.hide();
            }
        }, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is the one registered in initViewAndData, so this cast and
        // reassignment keep the field pointing to the same object.
        this.adapter = (MoreModelAdapter) adapter;
        ServiceListBean bean = this.adapter.getData().get(position);
        // Inside a SwipeBackActivity the host decides how to open the service from its id and URL;
        // otherwise the URL is opened with getContext().
        if (getActivity() != null && getActivity() instanceof SwipeBackActivity) {
            ((SwipeBackActivity) getActivity()).onServiceItemClick(new JumpServiceBean(bean.getId(), bean.getTargetUrl()));
        } else {
            UrlUtils2.openUrl(getContext(),bean.getTargetUrl());
        }
    }
}

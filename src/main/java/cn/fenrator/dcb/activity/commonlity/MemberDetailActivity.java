/*
 * Shows a paged list of member growth detail records fetched from the MemberApi growth-detail
 * endpoint on the "appConfig" service. initEventAndData sets the page to 1, calls initView to
 * build an adapter over the shared detailItems list, and then requests the first page. Each
 * successful response is appended to that list and the adapter is told to redraw. N moves to the
 * next page and requests it. Failed requests, or an empty first page, swap the list for the empty
 * view.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.common.MemberDetailAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.MemberApi;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.MemberDetailBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/dcb/MemberDetail")
public class MemberDetailActivity extends BaseBindActivity implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    @BindView(R.id.member_detail_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.member_detail_empty)
    LinearLayout emptyView;

    @BindView(R.id.member_detail_list)
    RecyclerView detailList;

    @BindView(R.id.member_detail_line)
    View line;

    /**
     * One-based page number sent with every request. It is set to 1 in initEventAndData, raised
     * only by N and never lowered, so no path here reloads page 1.
     */
    private int pageIndex;
    /**
     * The same list instance is given to the adapter in initView, so appending to it here and
     * calling notifyDataSetChanged is how new rows reach the screen. initView must run before the
     * first load or addAll would hit null.
     */
    private List<ServiceListBean> detailItems;
    private MemberDetailAdapter adapter;

    @Override
    @OnClick({R.id.member_detail_back, R.id.member_detail_ept_text})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_detail_back:
                MemberDetailActivity.this.finish();
                break;
            case R.id.member_detail_ept_text:
                this.onServiceItemClick(new JumpServiceBean("", "dcb://MemberPage"));
                MemberDetailActivity.this.finish();
                break;
        }
        // Runs after the switch, so both clicks are tracked even though finish has already been
        // requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadDetailPage() {
        // Builds the request from two string values that are serialized to a JSON body: the
        // current page and a fixed page size. For example, a third page sends "3" and "10".
        Map<String, String> requestInfo = new HashMap<>();
        requestInfo.put("pageIndex", String.valueOf(pageIndex));
        requestInfo.put("pageSize", "10");
        post(ApiServiceFactory.createServiceOther(MemberApi.class,
                "appConfig").getGrowthDetailList(JsonUtils.toJsonRequestBody(requestInfo)),
                new ApiCallback<MemberDetailBean>() {

                    @Override
                    public void onSuccess(MemberDetailBean response) {
                        refreshLayout.finishLoadMore();
                        // The empty state is chosen only when page 1 has no rows. A later page,
                        // even an empty one, takes the else branch and keeps the rows already
                        // shown.
                        if(pageIndex == 1 && ( response.getList() == null || response.getList().size() <= 0 )){
                            emptyView.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                            // Appends instead of replacing, so page 2 rows follow page 1 rows in
                            // the same list.
                            if (response.getList() != null) detailItems.addAll(response.getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Object failure) {
                        // Any failure, on any page, hides the whole list, including rows loaded
                        // earlier, and shows the empty view. onError does the same.
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        emptyView.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    }
                }, true);
    }

    /**
     * Configures the refresh layout through its G, H and L calls, with L receiving this activity.
     * It then gives the RecyclerView a vertical LinearLayoutManager and an adapter backed by
     * detailItems.
     */
    private void initView() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        detailItems = new ArrayList<>();
        detailList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberDetailAdapter(R.layout.adapter_member_detail);
        adapter.setNewInstance(detailItems);
        detailList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://MemberDetail");
        setPageTitle("会员成长明细页面");
        // Set before initView and loadDetailPage so the first request asks for page 1.
        pageIndex = 1;
        initView();
        loadDetailPage();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Advances before loading. For example, after page 1 has loaded, pageIndex becomes 2 and
        // those rows are appended below the first ten.
        pageIndex += 1;
        loadDetailPage();
    }
}

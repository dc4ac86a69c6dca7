/*
 * Lets the user edit a short list of favourite services. On start it fetches every service group:
 * the group with an empty root category id goes into the upper grid, and every other group goes
 * into the lower grid as a header row followed by its service rows. Tapping a lower row marks its
 * bean as added through its remark and appends it to the upper grid, up to five items. Tapping an
 * upper row removes it and clears that mark by id. Confirming sends the upper grid's ids to the
 * server, posts a MoreServiceChangeEvent and closes.
 */
package cn.fenrator.dcb.activity.moreservice;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.moreservice.ChangeNormalAdapter;
import cn.fenrator.dcb.adapter.moreservice.ChangeServiceAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.widget.ToastUtil;
import cn.fenrator.dcb.event.MoreServiceChangeEvent;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.moreservice.MoreAllBean;
import cn.fenrator.dcb.model.moreservice.MoreServiceSection;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.commonlity.ToastUtils2;
import cn.fenrator.dcb.utils.RemarkUtils;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多页面中的编辑服务页面
 */
@Route(path = "/dcb/changeServicesPage")
public class ChangeServiceActivity extends BaseBindActivity implements OnItemClickListener {
    @BindView(R.id.change_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.normal_recycleView)
    RecyclerView normal_recycleView;
    private ChangeServiceAdapter serviceAdapter;
    private ChangeNormalAdapter normalAdapter;
    /**
     * Service groups from the last successful fetch; both build methods read it, and until then it
     * is empty, so they return empty lists.
     */
    private List<MoreAllBean.MoreAllListBean> allServices = new ArrayList<>();


    @OnClick({R.id.tv_cancle, R.id.tv_ok})
    public void click(View v) {
        // tv_cancle leaves without saving; tv_ok saves, and the page closes only once the save
        // succeeds.
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_ok:
                saveMyServices();
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://changeServicesPage");
        setPageTitle("添加服务页面");
        // Both grids use five columns and don't nest-scroll, so the five-item cap in onItemClick
        // fills exactly one upper row.
        normal_recycleView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        normalAdapter = new ChangeNormalAdapter(R.layout.footer_changeservice_layout);
        normal_recycleView.setLayoutManager(new GridLayoutManager(this, 5));
        normal_recycleView.setAdapter(normalAdapter);
        normal_recycleView.setHasFixedSize(true);
        normalAdapter.setOnItemClickListener(new NormalAdapterOnItemClickListener());
        serviceAdapter = new ChangeServiceAdapter(R.layout.footer_changeservice_layout,
                R.layout.header_changeservice_layout, new ArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(serviceAdapter);
        recyclerView.setHasFixedSize(true);
        // The activity itself handles taps on the lower grid, while the inner listener class
        // handles taps on the upper grid.
        serviceAdapter.setOnItemClickListener(this);
        //获取所有应用
        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq").getAllServiceList(),
                new ApiCallback<MoreAllBean>() {
                    @Override
                    public void onSuccess(MoreAllBean data) {
                        // An empty result leaves both grids unchanged.
                        if (data.getList().size() <= 0) {
                            return;
                        }
                        allServices = data.getList();
                        // allServices has to be assigned first, because both builders read it.
                        normalAdapter.setNewInstance(buildNormalServiceList());
                        //面板上显示应用
                        serviceAdapter.setNewInstance(buildSectionList());
                    }

                    @Override
                    public void onFailure(Object data) {
                    }
                }, true);


    }

    private List<MoreServiceSection> buildSectionList() {
        List<MoreServiceSection> list = new ArrayList<>();
        if (allServices.size() == 0) {
            return list;
        }
        int start = 0;
        // A first group with an empty root category id is shown in the upper grid, so it is
        // skipped here. Example: groups ["", A("X", s1, s2)] give start 1, so the list is header
        // X, then s1 and s2, each tagged with section id A and header X.
        if (allServices.get(0).getRootCategoryId().equals("")) {
            start = 1;
        }
        for (int i = start; i < allServices.size(); i++) {
            list.add(new MoreServiceSection(true, allServices.get(i).getRootCategoryIdMsg()));
            // A group with no services still gets its header row.
            if (allServices.get(i).getServiceList().size() == 0) {
                continue;
            }
            for (int j = 0; j < allServices.get(i).getServiceList().size(); j++) {
                MoreServiceSection section = new MoreServiceSection(allServices.get(i).getServiceList().get(j));
                section.setSectionId(allServices.get(i).getRootCategoryId());
                section.header = allServices.get(i).getRootCategoryIdMsg();
                list.add(section);
            }

        }
        return list;
    }

    private List<ServiceListBean> buildNormalServiceList() {
        List<ServiceListBean> list = new ArrayList<>();
        if (allServices.size() == 0) {
            return list;
        }
        if (allServices.get(0).getRootCategoryId().equals("")) {
            // Returns that group's own service list object rather than a copy; if there is no such
            // group, the upper grid starts empty.
            list = allServices.get(0).getServiceList();
        }
        return list;
    }

    private void saveMyServices() {  //保存我的应用
        // Joins the ids with commas and then splits them again, so items a, b, c give "a,b,c" and
        // then [a, b, c]. With no items, an empty array is sent rather than splitting the empty string.
        String ids = "";
        for (int i = 0; i < normalAdapter.getData().size(); i++) {  //页面中所有应用id合集
            if (i == 0) {
                ids = normalAdapter.getData().get(i).getId();
            } else {
                ids += "," + normalAdapter.getData().get(i).getId();
            }
        }
        showLoadingDialog();
        Map<String, Object> map = new HashMap();
        map.put("ids", ids.isEmpty() ? new String[0] : ids.split(","));
        String params = "参数====" + JsonUtils.toJson(map);
        Flowable observable = ApiServiceFactory.
                createServiceOther(MainApiV3.class, "pageHostReq").saveMyServiceList(JsonUtils.toJsonRequestBody(map));
        ((SwipeBackActivity) activity).post(observable, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                hideLoadingDialog();
                ToastUtil.show(ChangeServiceActivity.this, "已保存", 1);
                // The event is posted only after a successful save, just before the page closes.
                EventBus.getDefault().post(new MoreServiceChangeEvent());
                finish();
            }

            @Override
            public void onFailure(Object data) {
                // On failure or error only the dialog is hidden, so the page stays open with the
                // edits unsaved.
                hideLoadingDialog();
            }

            @Override
            public void onError() {
                hideLoadingDialog();
            }
        }, false);
    }

    private void resetRemarkById(String id) {  //根据应用id改变应用状态
        for (int i = 0; i < serviceAdapter.getData().size(); i++) {
            // Rows with a null bean are skipped, and every row whose id matches has its added mark
            // cleared, not only the first.
            if (serviceAdapter.getData().get(i).bean != null && serviceAdapter.getData().get(i).bean.getId().equals(id)) {
                serviceAdapter.getData().get(i).bean.setRemark(RemarkUtils.buildAllServiceAdded(""));
            }
        }
    }


    //点击添加应用
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            serviceAdapter = (ChangeServiceAdapter) adapter;
            // Once the upper grid holds five services, further taps only show a toast.
            if (normalAdapter.getData().size() >= 5) {
                ToastUtils2.showToast(this, "我的应用已设置满咯~!");
                return;
            }
            if (serviceAdapter.getData().get(position).bean.getRemark().size() > 0) {
                // A service already marked "1" is never appended again, which keeps duplicates out
                // of the upper grid.
                if (RemarkUtils.findRemarkValue(serviceAdapter.getData().get(position).bean.getRemark(), "all_service_added").equals("1")) {
                    return;
                } else {
                    serviceAdapter.getData().get(position).bean.setRemark(RemarkUtils.buildAllServiceAdded("1"));
                }
            } else {
                serviceAdapter.getData().get(position).bean.setRemark(RemarkUtils.buildAllServiceAdded("1"));
            }
            serviceAdapter.notifyDataSetChanged();
            // Appends the very bean held by the lower row, so a later removal can find that row
            // again by its id.
            normalAdapter.getData().add(normalAdapter.getData().size(), serviceAdapter.getData().get(position).bean);
            normalAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //点击我的应用,去掉
    class NormalAdapterOnItemClickListener implements OnItemClickListener {


        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            normalAdapter = (ChangeNormalAdapter) adapter;
            try {
                // The mark has to be cleared before removal, while the id at this position can
                // still be read. Both grids are then redrawn so the lower row can be tapped again.
                resetRemarkById(normalAdapter.getData().get(position).getId());
                normalAdapter.remove(position);
                normalAdapter.notifyDataSetChanged();
                serviceAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Inflates the layout that holds both grids and the tv_cancle and tv_ok buttons bound by
        // ChangeServiceActivity_ViewBinding.
        return R.layout.activity_changeservice;
    }
}

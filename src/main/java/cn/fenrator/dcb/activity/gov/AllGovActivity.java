/*
 * Lists all government services in a five-column grid grouped by root category. initEventAndData
 * sets up the adapter and then requests the list. On a non-empty response the result is stored in
 * govList, and buildSectionList flattens it into header and item entries that replace the
 * adapter's data. Each category's items are padded with blank entries up to a multiple of five, so
 * every category fills whole rows. Tapping an entry builds a JumpServiceBean from its id and
 * target URL and passes it to onServiceItemClick.
 */
package cn.fenrator.dcb.activity.gov;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.gov.MoreGovAdapter;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.model.GovMoreBean;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.moreservice.MoreServiceSection;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dcb/goverMoreService")
public class AllGovActivity extends BaseBindActivity implements OnItemClickListener {
    @BindView(R.id.allgov_recycleview)
    RecyclerView allgov_recycleview;

    private MoreGovAdapter adapter;

    private List<GovMoreBean> govList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allgov;
    }

    @OnClick({R.id.ibLeft})
    public void click(View v) {
        finish();
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        setPageName("dcb://goverMoreService");
        setPageTitle("全部政务服务页面");

        //1.实例化RecyclerView
        setupRecyclerView();
        //2.请求服务列表
        loadServices();
    }

    /**
     * 实例化RecyclerView
     */
    private void setupRecyclerView() {
        adapter = new MoreGovAdapter(R.layout.footer_govmoreservice_layout, R.layout.header_govmoreservice_layout, new ArrayList<>());        
        // The column count of 5 matches the padding arithmetic in buildSectionList, so changing
        // one means changing the other.
        allgov_recycleview.setLayoutManager(new GridLayoutManager(this, 5));
        allgov_recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 构造section列表
     */
    private List<MoreServiceSection> buildSectionList() {
        List<MoreServiceSection> list = new ArrayList<>();
        if (govList.size() == 0) {
            return list;
        }
        // 一级服务分类
        for (int i = 0; i < govList.size(); i++) {

            MoreServiceSection section = new MoreServiceSection(true, govList.get(i).getRootCategoryIdMsg());
            
            // A category with no services gets no header and no items, so it does not appear in
            // the grid at all.
            if (govList.get(i).getServiceList().size() > 0) {
                list.add(section);
            }
            
            // 二级服务列表
            if (govList.get(i).getServiceList().size() != 0) {

                for (int j = 0; j < govList.get(i).getServiceList().size(); j++) {
                    MoreServiceSection moreServiceSection = new MoreServiceSection(govList.get(i).getServiceList().get(j));
                    moreServiceSection.setSectionId(govList.get(i).getRootCategoryId());
                    // Each item also carries its category id and title, so every entry identifies
                    // its category without relying on the header before it.
                    moreServiceSection.header = govList.get(i).getRootCategoryIdMsg();
                    list.add(moreServiceSection);
                }
                
                // The padding is the gap up to the next multiple of five. With 7 services,
                // (7/5+1)*5-7 = 3 blank entries are added; with 10 services this check skips
                // padding entirely.
                if (govList.get(i).getServiceList().size() % 5 != 0) {
                    for (int j = 0; j < (govList.get(i).getServiceList().size() / 5 + 1) * 5 - govList.get(i).getServiceList().size(); j++) {
                        MoreServiceSection moreServiceSection = new MoreServiceSection(new ServiceListBean());
                        moreServiceSection.setSectionId(govList.get(i).getRootCategoryId());
                        moreServiceSection.header = govList.get(i).getRootCategoryIdMsg();
                        list.add(moreServiceSection);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 请求全部服务
     */
    private void loadServices() {

        post(ApiServiceFactory
                .createServiceOther(MainApiV3.class, "pageHostReq")
                .getGovAllServiceList(), new ApiCallback<List<GovMoreBean>>() {
            @Override
            public void onFailure(Object failureBean) {

            }

            @Override
            public void onSuccess(List<GovMoreBean> dataList) {
                // An empty response returns early, leaving govList and the grid as they were.
                if (dataList.size() <= 0) {
                    return;
                }
                govList = dataList;
                adapter.setNewInstance(buildSectionList());
            }
        }, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This listener is registered only in setupRecyclerView, so the clicked adapter is the
        // same one already held in the field.
        this.adapter = (MoreGovAdapter) adapter;
        // Any exception while reading the entry or starting the jump is printed, and the click
        // then has no effect.
        try {
            MoreServiceSection section = this.adapter.getData().get(position);
            onServiceItemClick(new JumpServiceBean(section.bean.getId(), section.bean.getTargetUrl()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

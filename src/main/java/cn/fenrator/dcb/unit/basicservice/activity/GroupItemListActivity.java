/*
 * Shows one group of services from the locally held config as a grid and routes a tap to the
 * chosen service. onCreate binds views, then looks up widgets, then fills the grid, then attaches
 * the click handler, and each step uses views found by the one before. The grid's rows are the
 * config entries whose parent is this screen's route URI, and the header text comes from the
 * parentUriName value carried in the opening URI. A tap on a closed service only shows that
 * service's message, while an open one is launched with its own name appended as parentUriName.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.unit.basicservice.adapter.BusinessAdapter;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;

import com.rallaria.router.Router;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.List;

/**
 * 生活类业务列表
 */
@RouterActivity(GroupItemListActivity.URI)
public class GroupItemListActivity extends NavBaseActivity {
    /**
     * Serves both as this screen's route and as the parent key used to look up the grid's child
     * entries in the config.
     */
    public static final String URI="dcb://recharge/groups";
    private GridView gridView;
    private Button btTest;
    /**
     * Keyed by the same parentUriName parameter the click handler appends to outgoing URIs, so a
     * group opened from another group shows the tapped item's name as its title.
     */
    @RouterField("parentUriName")
    private String groupName;
    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_group_item_list);
        // Binding must come before initData, which writes to the bound title view.
        ButterKnife.bind(this);
        initNavWidgets();
        initData();
        setListener();
    }

    @Override
    public void initData() {
        tvNavTitle.setText(groupName);
        List<BusinessResp.DataBean.ServicesBean> servicesBeanList= ConfigDataManager.getInstance().getChildNodesByParentUri(URI);
        BusinessAdapter businessAdapter=new BusinessAdapter(this,cn.fenrator.basicservice.R.layout.grid_view_item_unit,servicesBeanList);
        gridView.setAdapter(businessAdapter);
    }

    @Override
    public void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BusinessAdapter businessAdapter=(BusinessAdapter)parent.getAdapter();
                final BusinessResp.DataBean.ServicesBean item = businessAdapter.getItem(position);
                // A null open status counts as open; only an explicit closed status blocks
                // navigation and shows that status's message instead.
                if (item.getOpenStatus() != null && !item.getOpenStatus().isIsOpen()) {
                    Toast.makeText(GroupItemListActivity.this, item.getOpenStatus().getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // For an item with URI U and name N, the route opened is U with parentUriName=N
                // appended, so a screen reading that field gets the tapped name.
                String targetUri = URLUtils.appendParam(item.getUri(),"parentUriName",item.getName());
                Router.startActivity(GroupItemListActivity.this, targetUri);
            }
        });

    }

    @Override
    public void initNavWidgets() {
        // gridView is assigned only here, so this method must run before initData and setListener,
        // which both dereference it.
        gridView=findViewById(cn.fenrator.basicservice.R.id.paymentBasicTypeGridView);
        tvTitle=findViewById(cn.fenrator.basicservice.R.id.tvNavTitle);
        ibLeft=findViewById(cn.fenrator.basicservice.R.id.ibLeft);
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupItemListActivity.this.finish();
            }
        });
        btTest=findViewById(cn.fenrator.basicservice.R.id.btn_test);
        btTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed route that does not depend on the grid data.
                Router.startActivity(GroupItemListActivity.this,"dcb://tvDiscountCombo");

            }
        });
        tvTitle.setText("生活缴费");
    }
}

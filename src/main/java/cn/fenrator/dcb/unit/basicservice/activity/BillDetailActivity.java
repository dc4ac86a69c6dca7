/*
 * Displays a list of bill detail entries passed to this screen as a JSON array string. initData
 * parses each array element into a map and keeps only its first key and value. The resulting
 * single-entry maps are handed to a BillDetailAdapter on the ListView. Tapping the left navigation
 * button closes the screen.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.activity.NavBaseActivity;
import cn.fenrator.dcb.unit.basicservice.adapter.BillDetailAdapter;

import com.alibaba.fastjson.JSON;
import com.rallaria.router.RouterActivity;
import com.rallaria.router.RouterField;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@RouterActivity("dcb://billDetail")
public class BillDetailActivity extends NavBaseActivity {

    @BindView(R.id.search_mag_icon)
    TextView tvNavTitle;

    @BindView(R.id.topBar)
    ListView listViewBillDetail;

    /**
     * Raw JSON array text, read only by initData.
     */
    @RouterField("billDetails")
    private String billDetailsJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.fenrator.basicservice.R.layout.activity_bill_detail);
        // Binding must follow setContentView so that the annotated views already exist in the
        // inflated layout.
        ButterKnife.bind(this);

        initData();
    }

    @Override
    public void initData() {
        tvNavTitle.setText("账单详情");

        // Any failure is caught and printed, such as a parse error or an element with no entries
        // making toArray()[0] throw. In that case the list is left without an adapter.
        try {
            List<LinkedHashMap> billDetails = JSON.parseArray(billDetailsJson, LinkedHashMap.class);
            List<LinkedHashMap<String,String>> dataList = new ArrayList<>(); //数据源
            for (LinkedHashMap billDetail : billDetails) {
                // Only the first entry of each element is kept. Parsing into LinkedHashMap keeps
                // document order, so {"Fee":"12.00","x":"1"} becomes the one-entry map
                // {"Fee":"12.00"}.
                Object key = billDetail.keySet().toArray()[0];
                String tradeType = key.toString();
                Object values = billDetail.values().toArray()[0];
                String tradeTypeVal = values.toString();

                LinkedHashMap<String,String> map = new LinkedHashMap<>();
                map.put(tradeType,tradeTypeVal);
                dataList.add(map);
            }

            // 生成适配器，数组===>ListView
            BillDetailAdapter mAdapter = new BillDetailAdapter(this, cn.fenrator.basicservice.R.layout.list_item_bill_detai, dataList);
            listViewBillDetail.setAdapter(mAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initNavWidgets() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Closes this screen when the ibLeft button is tapped.
     */
    @OnClick(cn.fenrator.basicservice.R2.id.ibLeft)
    public void onClick() {
        finish();
    }
}

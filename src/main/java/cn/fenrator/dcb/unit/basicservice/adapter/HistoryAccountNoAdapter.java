/*
 * List adapter for previously used recharge accounts: each row shows the account's unit name, its
 * unit account number and the organisation it belongs to, all read from the account-list response.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.unit.basicservice.vo.RechargeCommonSelectAccountResp;

import java.util.List;

public class HistoryAccountNoAdapter extends QuickAdapter<RechargeCommonSelectAccountResp.DataBean.AccountsBean> {

    public HistoryAccountNoAdapter(Context context, int layoutResId, List<RechargeCommonSelectAccountResp.DataBean.AccountsBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, RechargeCommonSelectAccountResp.DataBean.AccountsBean item) {
        // The name, number and organisation are copied straight from the item getters, with no
        // formatting or fallback text.
        helper.setText(R.id.tvAccountName, item.getUnitName());
        helper.setText(R.id.tvUnitAccountNo, item.getUnitAccount());
        helper.setText(R.id.tvUnitOrgName, item.getUnitOrgName());
    }
}

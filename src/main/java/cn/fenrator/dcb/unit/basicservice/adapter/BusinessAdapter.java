/*
 * Binds each service entry to a list row by loading its icon URL into a drawee view and setting
 * its name as text. All list handling is inherited from QuickAdapter, and convert only fills one
 * row from one item.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.common.vo.BusinessResp;

import java.util.List;

public class BusinessAdapter extends QuickAdapter<BusinessResp.DataBean.ServicesBean> {
    public BusinessAdapter(Context context, int layoutResId, List<BusinessResp.DataBean.ServicesBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, BusinessResp.DataBean.ServicesBean item) {
        helper.setFaceBookSimpleDraweeViewImageUrl(R.id.ivBusinessIcon, item.getIcon());
        helper.setText(R.id.tvBusinessName, item.getName());
    }
}

/*
 * List adapter for trade-history filter types: each row shows the type's name and its icon, taken
 * from the icons list of the business response.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.common.vo.BusinessResp;

import java.util.List;

public class TradeHistoryTypesAdapter extends QuickAdapter<BusinessResp.DataBean.IconsBean> {

    public TradeHistoryTypesAdapter(Context context, int layoutResId, List<BusinessResp.DataBean.IconsBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, BusinessResp.DataBean.IconsBean item) {
        helper.setText(R.id.tvFilterTitle, item.getName());
        // The icon is a URL string loaded through the helper's drawee-view setter, not a local
        // resource id.
        helper.setFaceBookSimpleDraweeViewImageUrl(R.id.ivFilterIcon, item.getIcon());
    }
}

/*
 * List adapter that shows help entries from the business response, one row per extra item, each
 * with an icon and a name.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.common.vo.BusinessResp;

import java.util.List;

public class HelpAdapter extends QuickAdapter<BusinessResp.DataBean.ExtraBean> {

    public HelpAdapter(Context context, int layoutResId, List<BusinessResp.DataBean.ExtraBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, BusinessResp.DataBean.ExtraBean item) {
        // The icon is a URL string loaded through the helper's drawee-view setter, not a local
        // resource id.
        helper.setFaceBookSimpleDraweeViewImageUrl(R.id.ivHelpIcon, item.getIcon());
        helper.setText(R.id.tvHelpName, item.getName());
    }
}

/*
 * Shows each selected gas item with its icon, its spec, its unit price after a ¥ sign and its
 * quantity after a × sign; for example, 2 units at 120 show as ×2 and ¥120.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.unit.basicservice.vo.GasbottleResp;

import java.util.List;

public class GasSelectedAdapter extends QuickAdapter<GasbottleResp.DataBean.GoodsesBean>{


    public GasSelectedAdapter(Context context, int layoutResId, List<GasbottleResp.DataBean.GoodsesBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper,GasbottleResp.DataBean.GoodsesBean gasitem) {
        helper.setFaceBookSimpleDraweeViewImageUrl(R.id.imgGasType,gasitem.getIcon());
        // The count is shown exactly as given, with no check for zero or negative values.
        helper.setText(R.id.tvGasNum,"×"+Integer.toString(gasitem.getGoodsnum()));
        helper.setText(R.id.tvGasPrice,"¥"+gasitem.getUnitPrice());
        helper.setText(R.id.tvGasType,gasitem.getSpec());

    }
}

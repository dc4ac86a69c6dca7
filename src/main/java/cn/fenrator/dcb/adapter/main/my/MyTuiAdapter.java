/*
 * Binds recommended account cells that show an amount, a title and an optional badge. The badge
 * text comes from the remark "tag" value when remarks exist; otherwise it comes from the wallet
 * state passed to the constructor. An empty result hides the badge. Like its sibling adapters, it
 * fills tracking fields on the bean and sets the bean as the item view's tag.
 */
package cn.fenrator.dcb.adapter.main.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.utils.Md5Utils;

public class MyTuiAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    /**
     * Fixed at construction; nothing in this class changes it afterwards.
     */
    private boolean walletOpened;

    public MyTuiAdapter(int layoutResId, boolean walletOpened) {
        super(layoutResId);
        this.walletOpened = walletOpened;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean serviceBean) {
        serviceBean.setModuleId("mk_common_station");//定值
        serviceBean.setModuleName("我的页面推荐");//定值
        serviceBean.setServiceIndex(helper.getItemPosition() + "");

        helper.setText(R.id.my_tui_money, serviceBean.getAmt());
        String dui = "";
        // The open-wallet label applies only to the item whose title equals the literal balance
        // title, and only while the wallet is not opened.
        if ("余额".equals(serviceBean.getTitle()) && !walletOpened) {
            dui = "开通钱包";
        }
        // Any non-empty remark list replaces the label above with the result of the "tag" lookup.
        if (serviceBean.getRemark() != null && serviceBean.getRemark().size() > 0) {
            dui = RemarkUtils.findTrimmedRemarkValue(serviceBean.getRemark(), "tag");
        }
        TextView tv = helper.getView(R.id.my_tui_dui);
        if (!TextUtils.isEmpty(dui)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(dui);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so row layouts line up whether
            // or not a badge is shown.
            tv.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.my_tui_title, serviceBean.getTitle());

        serviceBean.setControlName(serviceBean.getTitle());
        serviceBean.setControlId(Md5Utils.getMD5(serviceBean.getTitle()));
        helper.getItemView().setTag(serviceBean);
    }
}

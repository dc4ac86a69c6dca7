/*
 * Binds related service entries as a single title TextView. Each bind stores the row position in
 * the item as a string and tags the title view with the item under the view's own id, so the bound
 * item can be read back from the view.
 */
package cn.fenrator.dcb.adapter.pay;

import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PayLandRelativeAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {


    public PayLandRelativeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        item.setServiceIndex("" + helper.getRealPosition());
        TextView textView = helper.getView(R.id.pay_land_relative_title);
        textView.setText(item.getTitle());
        textView.setTag(R.id.pay_land_relative_title, item);
    }
}

/*
 * Binds recommended-service cells. Each bean is stamped with its position, a fixed module id and
 * name, and a control name and id derived from its title. The icon then loads through Glide, and
 * the bean is attached to the parent layout as a keyed tag.
 */
package cn.fenrator.dcb.adapter.main.my;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.utils.Md5Utils;

public class MyTui2Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
    public MyTui2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean serviceBean) {
        serviceBean.setServiceIndex(helper.getItemPosition() + "");
        serviceBean.setModuleId("mk_common_station");//定值
        serviceBean.setModuleName("我的页面推荐");//定值

        ImageView iv = helper.getView(R.id.my_tui2_img);
        // Unlike the sibling adapters, this load applies no RequestOptions.
        Glide.with(getContext()).load(serviceBean.getIcon()).into(iv);

        helper.setText(R.id.my_tui2_title, serviceBean.getTitle());
        LinearLayout linearLayout = helper.getView(R.id.my_tui2_parent);

        serviceBean.setControlName(serviceBean.getTitle());
        // The id is Md5Utils.getMD5 of the title alone, so items with equal titles share an id.
        serviceBean.setControlId(Md5Utils.getMD5(serviceBean.getTitle()));

        // The tag is keyed by my_tui2_parent, so getTag must be called with that id to read the
        // bean.
        linearLayout.setTag(R.id.my_tui2_parent, serviceBean);
    }
}

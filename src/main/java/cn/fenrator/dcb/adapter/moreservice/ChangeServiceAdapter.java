/*
 * Sectioned list for editing services: header rows show a section title, and normal rows show one
 * service. Each service bean takes its position, plus its section's id and header as module id and
 * name. The right-hand icon is chosen from the remark flag "all_service_added". The service icon
 * loads through Glide, and the bean is stored as a keyed tag on the row layout.
 */
package cn.fenrator.dcb.adapter.moreservice;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.moreservice.MoreServiceSection;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import java.util.List;

public class ChangeServiceAdapter extends BaseSectionQuickAdapter<MoreServiceSection, BaseViewHolderEx> {

    /**
     * The section header layout goes to the superclass constructor; normal rows use the layout set
     * on the next line.
     */
    public ChangeServiceAdapter(int layoutResId, int sectionHeadResId, List<MoreServiceSection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convertHeader(BaseViewHolderEx helper, MoreServiceSection item) {
        helper.getItemPosition();
        helper.setText(R.id.header_title, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, MoreServiceSection item) {
        // Each normal row's section wraps one ServiceListBean, and all binding below works on that
        // bean.
        ServiceListBean serviceBean = item.bean;
        serviceBean.setServiceIndex(helper.getItemPosition() + "");
        // Module fields come from the section wrapper, so the bean records whichever section last
        // bound it.
        serviceBean.setModuleId(item.getSectionId());
        serviceBean.setModuleName(item.header);
        AppCompatImageView ivRight = helper.getView(R.id.tv_right);
        helper.setText(R.id.footer_title, serviceBean.getTitle());
        if (serviceBean.getRemark().size() > 0) {
            // Only the exact value "1" picks the no-add icon; any other value, or an empty remark
            // list, shows the add icon.
            if (RemarkUtils.findRemarkValue(serviceBean.getRemark(), "all_service_added").equals("1")) {
                ivRight.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_changeservice_noadd));
            } else {
                ivRight.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_changeservice_add));
            }
        } else {
            ivRight.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_changeservice_add));
        }
        // Same oval options as the other service cells, built again for every row.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_22)
                .error(R.drawable.service_list_common_oval_22)
                .fallback(R.drawable.service_list_common_oval_22);
        Glide.with(getContext()).load(serviceBean.getIcon()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_footer));
        LinearLayoutCompat ll = helper.getView(R.id.change_service_parent);
        // Keyed by change_service_parent; click handling reads the bean back with that id.
        ll.setTag(R.id.change_service_parent, serviceBean);
    }
}

/*
 * Sectioned list of all services: headers show the section title, and each normal row shows one
 * service's title and icon. The bean takes its section's id and header as module id and name. It
 * is then set on the row layout as a tag keyed by more_service_parent for click handling.
 */
package cn.fenrator.dcb.adapter.moreservice;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.moreservice.MoreServiceSection;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import java.util.List;

public class MoreServiceAdapter extends BaseSectionQuickAdapter<MoreServiceSection, BaseViewHolderEx> {

    /**
     * The header layout goes to the superclass, and normal rows use layoutResId.
     */
    public MoreServiceAdapter(int layoutResId, int sectionHeadResId, List<MoreServiceSection> data, int horizontalLayoutResId) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convertHeader(BaseViewHolderEx helper, MoreServiceSection item) {
        helper.setText(R.id.header_title, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, MoreServiceSection item) {
        // Unlike the sibling adapters, no position index is written to the bean here.
        ServiceListBean serviceBean = item.bean;
        serviceBean.setModuleId(item.getSectionId());
        serviceBean.setModuleName(item.header);
        helper.setText(R.id.footer_title, serviceBean.getTitle());
        // Same 22-size oval options as the other service cells, rebuilt for every row.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.service_list_common_oval_22)
                .error(R.drawable.service_list_common_oval_22)
                .fallback(R.drawable.service_list_common_oval_22);
        Glide.with(getContext()).load(serviceBean.getIcon()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_footer));
        LinearLayoutCompat ll = helper.getView(R.id.more_service_parent);
        ll.setTag(R.id.more_service_parent, serviceBean);
    }
}

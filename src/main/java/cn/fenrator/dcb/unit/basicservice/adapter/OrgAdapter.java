/*
 * List adapter for choosing an organisation: each row shows the organisation name, and the
 * selected-flag icon is visible only on the row whose name equals the name given at construction.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.view.View;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;
import cn.fenrator.dcb.unit.basicservice.model.Org;

import java.util.List;

public class OrgAdapter extends QuickAdapter<Org> {

    /**
     * Final, so it is fixed for the adapter's lifetime; moving the flag to another row means
     * building a new adapter.
     */
    private final String currentSelectedOrgName;

    public OrgAdapter(Context context, int layoutResId, List<Org> data, String currentSelectedOrgName) {
        super(context, layoutResId, data);
        this.currentSelectedOrgName = currentSelectedOrgName;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Org item) {
        helper.setText(R.id.tvUnitOrgName, item.getOrgName());
        // The item's name is the receiver of equals, so an item with a null name throws
        // NullPointerException, while a null selected name simply matches no row.
        if (item.getOrgName().equals(currentSelectedOrgName)) {
            helper.getView().findViewById(R.id.ivSelectedFlag).setVisibility(View.VISIBLE);
        } else {
            helper.getView().findViewById(R.id.ivSelectedFlag).setVisibility(View.GONE);
        }
    }
}

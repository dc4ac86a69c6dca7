/*
 * Shows bill detail rows, each supplied as a LinkedHashMap whose first entry gives the label and
 * the value.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.common.adpater.BaseAdapterHelper;
import cn.fenrator.dcb.common.adpater.QuickAdapter;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 账单详情
 */
public class BillDetailAdapter extends QuickAdapter<LinkedHashMap<String, String>> {

    public BillDetailAdapter(Context context, int layoutResId, List<LinkedHashMap<String, String>> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, LinkedHashMap<String, String> item) {
        // Only the first entry in insertion order is shown, and later entries are ignored. An
        // empty map makes index 0 throw, and a null key or value fails at toString.
        Object[] keyObjects = item.keySet().toArray();
        Object[] valueObjects = item.values().toArray();
        helper.setText(R.id.tvDetailKey, keyObjects[0].toString());
        helper.setText(R.id.tvDetailValue, valueObjects[0].toString());
    }

}

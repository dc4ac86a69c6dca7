package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The cities offered in the TV package region popup, one text row each.
 */
public class RegionAdapter extends ArrayAdapter<String> {

    public RegionAdapter(Context context, String[] citys) {
        super(context, android.R.layout.simple_list_item_1, citys);
    }
}

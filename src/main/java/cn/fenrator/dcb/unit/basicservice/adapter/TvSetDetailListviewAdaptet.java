/*
 * Turns one detail text into list rows, one plain text row per line, splitting it once at
 * construction.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The description of a TV package, shown one line per row.
 */
public class TvSetDetailListviewAdaptet extends BaseAdapter {
    private final Context context;
    private final String[] lines;

    public TvSetDetailListviewAdaptet(Context context, String detail) {
        this.context = context;
        // split drops trailing empty lines, so "a\nb\n" gives two rows, while "" still gives one
        // empty row; a null detail throws here.
        this.lines = detail.split("\n");
    }

    @Override
    public int getCount() {
        return lines.length;
    }

    @Override
    public String getItem(int position) {
        return lines[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row of any other view type is dropped and a fresh, unstyled text view is made
        // instead.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(lines[position]);
        return view;
    }
}

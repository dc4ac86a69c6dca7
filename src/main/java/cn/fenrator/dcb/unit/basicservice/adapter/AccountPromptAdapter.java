/*
 * Lists TvAccount entries, and each row shows an account and a name. getItem returns only the
 * account string for a position. Rows are reused through a ViewHold object stored in the row
 * view's tag.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.unit.basicservice.model.TvAccount;

import java.util.List;

public class AccountPromptAdapter extends BaseAdapter {

    private Context context;
    private List<TvAccount> mList;

    public AccountPromptAdapter(Context context, List<TvAccount> mList) {
        super();
        this.context = context;
        this.mList = mList;
    }

    public int getCount() {
        return mList.size();
    }


    /**
     * Returns the account text rather than the TvAccount itself, and the position must lie inside
     * mList or the list lookup throws.
     */
    public String getItem(int position) {
        return mList.get(position).getAccount();
    }


    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vh = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.autotextview_item, null);
            vh = new ViewHold();
            convertView.setTag(vh);
        } else {
            vh = (ViewHold) convertView.getTag();
        }
        // The views are looked up again on every bind, including for a reused row, so the holder
        // only carries the references and saves no findViewById calls.
        vh.autvAcount = convertView
                .findViewById(R.id.autotv_acount);
        vh.autvName = convertView.findViewById(R.id.autotv_name);
        TvAccount account = mList.get(position);
        vh.autvAcount.setText(account.getAccount());
        vh.autvName.setText(account.getName());

        return convertView;
    }

    public static class ViewHold {
        public TextView autvAcount;
        public TextView autvName;
    }

}

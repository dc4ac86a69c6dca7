/*
 * Shows the lines of an upgrade notice in a RecyclerView. Each String item is inflated into one
 * row and put into that row's text view. There is a single view type, so the holder check in
 * binding always succeeds.
 */
package cn.fenrator.dcb.adapter.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;

import java.util.List;

/**
 * app升级弹出框中的升级内容显示列表
 * */
public class UpdateDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held as given; its size sets the row count and each position maps straight to one string.
     */
    private List<String> items;

    public UpdateDialogAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders here come only from onCreateViewHolder as UpdateViewHolder, so this guard never
        // rejects one.
        if (holder instanceof UpdateViewHolder) {
            UpdateViewHolder updateviewholder = (UpdateViewHolder)holder;
            updateviewholder.textView.setText(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UpdateViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_update_layout_item, parent,false));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Keeps the row's text view so binding avoids a repeated findViewById.
     */
    static class UpdateViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        UpdateViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.update_item_text);
        }
    }
}

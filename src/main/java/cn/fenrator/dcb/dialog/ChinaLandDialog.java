/*
 * Shows a service picker dialog. A Builder collects ServiceListBean items and a selection
 * listener; create then inflates the layout, lays the items out in a three-column grid and returns
 * the dialog. The Builder stays attached as the adapter's child-click listener. A tap on an item's
 * parent view therefore dismisses the dialog and reports the tapped position to the
 * OnItemSelectListener. The close icon dismisses without any selection callback.
 */
package cn.fenrator.dcb.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.china.ChinaDialogAdapter;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表Dialog
 */
public class ChinaLandDialog extends Dialog {

    public ChinaLandDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Builder
     */
    public static class Builder implements OnItemChildClickListener {

        private Context context;
        /**
         * Created empty in the constructor and refilled in place by setItems. create passes this
         * same list object to the adapter.
         */
        private List<ServiceListBean> items;
        private OnItemSelectListener listener;
        /**
         * Assigned by create. The close and item-click handlers use it, and both are registered
         * only inside create.
         */
        private ChinaLandDialog dialog;

        public Builder(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        @SuppressLint("SetTextI18n")
        public ChinaLandDialog create() {
            //创建dialog并设置样式主题
            dialog = new ChinaLandDialog(context, R.style.DialogStyle);
            dialog.setContentView(R.layout.dialog_china_land);
            RecyclerView recyclerView = dialog.findViewById(R.id.china_land_list);
            // Three items per row: with seven items, the grid shows rows of 3, 3 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> chinaDialogAdapter = new ChinaDialogAdapter(R.layout.china_dialog_item);
            // Only clicks on this child id are routed to onItemChildClick; taps elsewhere in an
            // item report nothing.
            chinaDialogAdapter.addChildClickViewIds(R.id.china_dialog_item_parent);
            chinaDialogAdapter.setOnItemChildClickListener(this);
            chinaDialogAdapter.setNewInstance(items);
            recyclerView.setAdapter(chinaDialogAdapter);
            ImageView china_land_close = dialog.findViewById(R.id.china_land_close);
            china_land_close.setOnClickListener(view ->
                    onCloseClick(view)
            );

            return dialog;
        }

        // 关闭Dialog
        @SensorsDataInstrumented
        private void onCloseClick(View view) {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * 设置列表
         */
        public Builder setItems(List<ServiceListBean> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            // Copies the elements into the existing list rather than keeping the caller's list.
            // Later changes to the caller's list therefore do not reach this builder.
            this.items.clear();
            this.items.addAll(items);
            return this;
        }

        /**
         * 设置item选择监听
         */
        public Builder setOnItemSelectListener(OnItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // Dismisses first, then reports the adapter position of the tapped item. With no
            // listener set, a tap only closes the dialog.
            dialog.dismiss();
            if (listener != null) {
                listener.onItemSelected(position);
            }
        }
    }

    /**
     * OnItemSelectListener
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }
}

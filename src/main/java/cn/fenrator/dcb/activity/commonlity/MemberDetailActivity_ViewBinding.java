/*
 * Connects MemberDetailActivity's annotated fields and click handlers to views found in a source
 * view. The constructor fills the four view fields and sends clicks on the back button and the
 * empty-state text to the activity's onClick. unbind reverses all of this exactly once.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MemberDetailActivity_ViewBinding implements Unbinder {
    private MemberDetailActivity target;

    /**
     * Kept only so unbind can detach the click listeners it attached.
     */
    private View backView;
    private View eptTextView;

    @UiThread
    public MemberDetailActivity_ViewBinding(MemberDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing from
        // the layout, so layout and field ids must match.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.member_detail_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.member_detail_empty, "field 'emptyView'", LinearLayout.class);
        target.detailList = Utils.findRequiredViewAsType(source, R.id.member_detail_list, "field 'detailList'", RecyclerView.class);
        target.line = Utils.findRequiredView(source, R.id.member_detail_line, "field 'line'");
        this.backView = Utils.findRequiredView(source, R.id.member_detail_back, "method 'onClick'");

        // Butterknife's debouncing listener suppresses rapid repeat clicks before forwarding to
        // onClick.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        this.eptTextView = Utils.findRequiredView(source, R.id.member_detail_ept_text, "method 'onClick'");

        eptTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        // Nulling target marks the binding as cleared, so a second unbind reaches the
        // IllegalStateException branch.
        MemberDetailActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.refreshLayout = null;
            target.emptyView = null;
            target.detailList = null;
            target.line = null;

            // Removing the listeners stops the views from holding the inner classes that reference
            // the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.eptTextView.setOnClickListener(null);
            this.eptTextView = null;

        }
    }
}

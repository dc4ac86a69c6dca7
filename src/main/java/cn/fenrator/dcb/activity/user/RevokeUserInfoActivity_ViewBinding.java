/*
 * Wires a RevokeUserInfoActivity to its inflated layout. The constructor looks up each required
 * view, fills the activity's bound fields, and sends clicks on the protocol, revoke, back and
 * user_revokeno_btn views to the single onClick, which picks the action by view id. Each clicked
 * view is kept in its own field so unbind can detach its listener; unbind then nulls every field
 * and can run only once.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class RevokeUserInfoActivity_ViewBinding implements Unbinder {
    private RevokeUserInfoActivity target;

    private View view2131364621;
    private View view2131364620;
    private View view2131361958;
    private View view2131364622;

    @UiThread
    public RevokeUserInfoActivity_ViewBinding(final RevokeUserInfoActivity activity, View source) {
        this.target = activity;
        View view;

        // The protocol and revoke views are both fields and click targets, so one lookup serves
        // both, and the view is kept so its listener can be detached later.
        view = Utils.findRequiredView(source, R.id.user_revoke_protocol, "field 'protocol' and method 'onClick'");
        activity.protocol = Utils.castView(view, R.id.user_revoke_protocol, "field 'protocol'", TextView.class);
        view2131364621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_revoke_btn, "field 'entryBtn' and method 'onClick'");
        activity.entryBtn = Utils.castView(view, R.id.user_revoke_btn, "field 'entryBtn'", TextView.class);
        view2131364620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        // These views are fields only, with no click handling, so nothing is stored for them
        // beyond the activity field.
        activity.tip = Utils.findRequiredViewAsType(source, R.id.activity_user_revoke_tip, "field 'tip'", TextView.class);

        activity.linear_okdestory = Utils.findRequiredViewAsType(source, R.id.linear_okdestory, "field 'linear_okdestory'", LinearLayout.class);
        activity.linear_nodestory = Utils.findRequiredViewAsType(source, R.id.linear_nodestory, "field 'linear_nodestory'", LinearLayout.class);

        activity.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        activity.linear_nodata = Utils.findRequiredViewAsType(source, R.id.linear_nodata, "field 'linear_nodata'", LinearLayout.class);

        // The back and user_revokeno_btn views only need clicks; the onClick switch sends both to
        // finish.
        view = Utils.findRequiredView(source, R.id.activity_user_revoke_back, "method 'onClick'");
        view2131361958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_revokeno_btn, "method 'onClick'");
        view2131364622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RevokeUserInfoActivity activity = this.target;
        // Clearing target first turns a second unbind into this exception rather than a failure on
        // the null view fields below.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.protocol = null;
        activity.entryBtn = null;
        activity.tip = null;

        activity.linear_okdestory = null;
        activity.linear_nodestory = null;

        activity.recycler_view = null;
        activity.linear_nodata = null;


        // Detaching the listeners drops their hold on the activity, which each anonymous listener
        // captures.
        view2131364621.setOnClickListener(null);
        view2131364621 = null;
        view2131364620.setOnClickListener(null);
        view2131364620 = null;

        view2131361958.setOnClickListener(null);
        view2131361958 = null;

        view2131364622.setOnClickListener(null);
        view2131364622 = null;
    }
}

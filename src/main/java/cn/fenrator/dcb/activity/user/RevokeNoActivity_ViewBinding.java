/*
 * Wires a RevokeNoActivity to its inflated layout: the constructor fills the tip and recycler_view
 * fields and sends clicks on the back and revoke buttons to the activity's onclick, and unbind
 * undoes all of it. The two clicked views are kept in their own fields so unbind can detach their
 * listeners later.
 */
package cn.fenrator.dcb.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class RevokeNoActivity_ViewBinding implements Unbinder {
    private RevokeNoActivity target;

    private View view2131364620;
    private View view2131361958;

    @UiThread
    public RevokeNoActivity_ViewBinding(final RevokeNoActivity activity, View source) {
        this.target = activity;

        activity.tip = Utils.findRequiredViewAsType(source, R.id.activity_user_revoke_tip, "field 'tip'", TextView.class);
        activity.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_user_revoke_back, "method 'onclick'");
        view2131361958 = view;
        // Both buttons share one onclick handler, which tells them apart by the view passed in;
        // the debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_revoke_btn, "method 'onclick'");
        view2131364620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RevokeNoActivity activity = this.target;
        // Clearing target first makes a second unbind fail here instead of calling
        // setOnClickListener on view fields that are already null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.tip = null;
        activity.recycler_view = null;

        view2131361958.setOnClickListener(null);
        view2131361958 = null;

        view2131364620.setOnClickListener(null);
        view2131364620 = null;
    }
}

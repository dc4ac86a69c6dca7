/*
 * Connects FingerprintManagerActivity's layout to its fields and click handler. The constructor
 * looks up change_switch and tv_title, each of which must be present, and sends clicks on the
 * switch and the back view to clickall through debouncing listeners. unbind clears the fields and
 * listeners and can run only once.
 */
package cn.fenrator.dcb.activity.fingerprint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class FingerprintManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws IllegalStateException.
     */
    private FingerprintManagerActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131362215;
    private View view2131361916;

    @UiThread
    public FingerprintManagerActivity_ViewBinding(final FingerprintManagerActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and method when the id is absent from the layout;
        // the same view serves as both field and click target.
        view = Utils.findRequiredView(source, R.id.change_switch, "field 'change_switch' and method 'clickall'");
        target.change_switch = Utils.castView(view, R.id.change_switch, "field 'change_switch'", ImageView.class);
        view2131362215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickall(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back view is only a click target and is never assigned to a field of the activity.
        view = Utils.findRequiredView(source, R.id.activity_account_setting_back, "method 'clickall'");
        view2131361916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickall(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FingerprintManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.change_switch = null;
        target.tv_title = null;

        view2131362215.setOnClickListener(null);
        view2131362215 = null;
        view2131361916.setOnClickListener(null);
        view2131361916 = null;
    }
}

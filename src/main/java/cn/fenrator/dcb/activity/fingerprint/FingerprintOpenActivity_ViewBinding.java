/*
 * Connects FingerprintOpenActivity's layout to its fields and click handler. The constructor finds
 * open_fingerprint_btn, tv_title, clone_tv and activity_account_setting_back, each of which must
 * be present. The button, the close text and the back arrow are stored in fields and also send
 * their clicks to clickall through debouncing listeners. unbind clears all four fields and the
 * three listeners, and a second call throws.
 */
package cn.fenrator.dcb.activity.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class FingerprintOpenActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind; that is what makes a repeated unbind fail instead of running twice.
     */
    private FingerprintOpenActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131363575;
    private View view2131362389;
    private View view2131361916;

    @UiThread
    public FingerprintOpenActivity_ViewBinding(final FingerprintOpenActivity target, View source) {
        this.target = target;

        View view;
        // A missing view fails with an error naming the field and method. castView then checks
        // that the view is a Button before it is stored.
        view = Utils.findRequiredView(source, R.id.open_fingerprint_btn, "field 'open_fingerprint_btn' and method 'clickall'");
        target.open_fingerprint_btn = Utils.castView(view, R.id.open_fingerprint_btn, "field 'open_fingerprint_btn'", Button.class);
        view2131363575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickall(p0);
            }
        });
        // tv_title is looked up and type-checked in one step; it has no click listener and so is
        // not kept in a view field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The close text is bound as a field so the activity can change its visibility, and its
        // clicks reach the same clickall switch as the back arrow.
        view = Utils.findRequiredView(source, R.id.clone_tv, "field 'clone_tv' and method 'clickall'");
        target.clone_tv = Utils.castView(view, R.id.clone_tv, "field 'clone_tv'", TextView.class);
        view2131362389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickall(p0);
            }
        });
        // The back arrow is stored as a field because the activity hides and shows it, unlike the
        // plain click-only back view in the manager page's binding.
        view = Utils.findRequiredView(source, R.id.activity_account_setting_back, "field 'activity_account_setting_back' and method 'clickall'");
        target.activity_account_setting_back = Utils.castView(view, R.id.activity_account_setting_back, "field 'activity_account_setting_back'", ImageView.class);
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
        FingerprintOpenActivity target = this.target;
        // Reads target into a local before clearing it, so the fields below can still be set to
        // null after this.target is gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.open_fingerprint_btn = null;
        target.tv_title = null;
        target.clone_tv = null;
        target.activity_account_setting_back = null;

        // Listeners are removed before the view references are dropped, so the activity can no
        // longer receive clicks from these views.
        view2131363575.setOnClickListener(null);
        view2131363575 = null;
        view2131362389.setOnClickListener(null);
        view2131362389 = null;
        view2131361916.setOnClickListener(null);
        view2131361916 = null;
    }
}

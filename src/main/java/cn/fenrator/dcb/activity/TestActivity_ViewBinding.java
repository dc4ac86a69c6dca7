/*
 * Binds TestActivity's two pagers and token text view from the given view, and sends clicks on the
 * token and location views to clcickl through debouncing listeners. The location view gets a
 * listener but no field. The binding keeps both clickable views so unbind can remove their
 * listeners. unbind clears the fields and listeners once, and throws IllegalStateException if
 * called again.
 */
package cn.fenrator.dcb.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.widget.viewpage.GridViewPager;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;
    private View tokenView;
    private View locationView;

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View view) {
        this.target = target;
        target.gridviewpager = (GridViewPager) Utils.findRequiredViewAsType(view, R.id.gridviewpager, "field 'gridviewpager'", GridViewPager.class);
        target.viewPager2 = (ViewPager2) Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
        // A single lookup serves both the tv_h5token field and its click listener.
        View viewB = Utils.findRequiredView(view, R.id.tv_h5token, "field 'tv_h5token' and method 'clcickl'");
        target.tv_h5token = (TextView) Utils.castView(viewB, R.id.tv_h5token, "field 'tv_h5token'", TextView.class);
        this.tokenView = viewB;
        viewB.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.clcickl(p0);
            }
        });
        // Looked up only as a click source, since TestActivity has no field for this view.
        View viewB2 = Utils.findRequiredView(view, R.id.tv_location, "method 'clcickl'");
        this.locationView = viewB2;
        viewB2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.clcickl(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        // Listeners are removed before the references are dropped, so the views stop pointing back
        // at the activity through the inner listener classes.
        if (target != null) {
            this.target = null;
            target.gridviewpager = null;
            target.viewPager2 = null;
            target.tv_h5token = null;
            this.tokenView.setOnClickListener(null);
            this.tokenView = null;
            this.locationView.setOnClickListener(null);
            this.locationView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

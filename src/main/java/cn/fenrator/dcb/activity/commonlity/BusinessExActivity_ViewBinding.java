/*
 * Binds BusinessExActivity's view fields by id and sends taps on the back and customer-service
 * views to its click method. The constructor fails fast through findRequiredView when a required
 * id is missing from the layout. unbind clears the fields and listeners and may run only once.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class BusinessExActivity_ViewBinding implements Unbinder {
    private BusinessExActivity target;

    /**
     * Kept so that unbind can detach the two click listeners.
     */
    private View viewBack;
    private View viewCustom;

    @UiThread
    public BusinessExActivity_ViewBinding(BusinessExActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.business_ex_back, "field 'back' and method 'click'");
        target.back = Utils.castView(view, R.id.business_ex_back, "field 'back'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener ignores a second tap delivered right after the first, so a
        // quick double tap runs click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.business_ex_custom, "field 'custom' and method 'click'");
        target.custom = Utils.castView(view, R.id.business_ex_custom, "field 'custom'", TextView.class);
        viewCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single step.
        target.recommonList = Utils.findRequiredViewAsType(source, R.id.bussiness_ex_recommon_list, "field 'recommonList'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.business_ex_title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.business_ex_sub_title, "field 'subTitle'", TextView.class);
        target.bottomCopyWrite = Utils.findRequiredViewAsType(source, R.id.bussiness_ex_recommon_bottom, "field 'bottomCopyWrite'", TextView.class);
        target.iv_err_bg = Utils.findRequiredViewAsType(source, R.id.iv_err_bg, "field 'iv_err_bg'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessExActivity target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.back = null;
        target.custom = null;
        target.recommonList = null;
        target.title = null;
        target.subTitle = null;
        target.bottomCopyWrite = null;
        target.iv_err_bg = null;
        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the activity through the anonymous listeners.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCustom.setOnClickListener(null);
        viewCustom = null;
    }
}

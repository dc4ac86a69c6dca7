/*
 * Binds the views of GasAddAddressActivity from a source view, then later clears those bindings.
 * The constructor looks up each required view by id and assigns it to the activity's field. For
 * ibLeft, ibRight and ivAddPhone it also keeps the view and installs a click listener that
 * forwards to onClick or ivAddPhoneonClick. unbind nulls every field and detaches those listeners,
 * and it works only once.
 */
package cn.fenrator.dcb.unit.basicservice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.basicservice.R;

/**
 * Auto-generate
 */
public class GasAddAddressActivity_ViewBinding<T extends GasAddAddressActivity> implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Views with click listeners are kept so that unbind can detach them.
     */
    private View view2131558543;
    private View view2131558545;
    private View view2131558561;

    @UiThread
    public GasAddAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so the error raised for a missing
        // view shows which binding failed.
        view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'onClick'");
        target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
        view2131558543 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a
        // double tap does not submit or close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'onClick'");
        // ibRight is bound as a TextView, matching the field's declared type in the activity.
        target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", TextView.class);
        view2131558545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ryNavTopBar = Utils.findRequiredViewAsType(source, R.id.ryNavTopBar, "field 'ryNavTopBar'", RelativeLayout.class);
        target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
        target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", EditText.class);
        target.isOrSelected = Utils.findRequiredViewAsType(source, R.id.isOrSelected, "field 'isOrSelected'", CheckBox.class);
        target.selectAddress = Utils.findRequiredViewAsType(source, R.id.selectAddress, "field 'selectAddress'", TextView.class);
        target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
        target.receiverPhoneNum = Utils.findRequiredViewAsType(source, R.id.receiverPhoneNum, "field 'receiverPhoneNum'", EditText.class);
        // ivAddPhone gets both a field and a click handler, which forwards to ivAddPhoneonClick.
        view = Utils.findRequiredView(source, R.id.ivAddPhone, "field 'ivAddPhone' and method 'ivAddPhoneonClick'");
        target.ivAddPhone = Utils.castView(view, R.id.ivAddPhone, "field 'ivAddPhone'", ImageView.class);
        view2131558561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivAddPhoneonClick();
            }
        });
        target.sendArea = Utils.findRequiredViewAsType(source, R.id.sendArea, "field 'sendArea'", TextView.class);
        target.selectArea = Utils.findRequiredViewAsType(source, R.id.selectArea, "field 'selectArea'", ImageView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
        target.deleteAddress = Utils.findRequiredViewAsType(source, R.id.deleteAddress, "field 'deleteAddress'", Button.class);
        target.etstoreName = Utils.findRequiredViewAsType(source, R.id.etstoreName, "field 'etstoreName'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ibLeft = null;
        target.tvNavTitle = null;
        target.ibRight = null;
        target.ryNavTopBar = null;
        target.receiver = null;
        target.receiverName = null;
        target.isOrSelected = null;
        target.selectAddress = null;
        target.receiverPhone = null;
        target.receiverPhoneNum = null;
        target.ivAddPhone = null;
        target.sendArea = null;
        target.selectArea = null;
        target.editAddress = null;
        target.deleteAddress = null;
        target.etstoreName = null;

        // Removing the listeners stops the views from holding references back to the activity.
        view2131558543.setOnClickListener(null);
        view2131558543 = null;
        view2131558545.setOnClickListener(null);
        view2131558545 = null;
        view2131558561.setOnClickListener(null);
        view2131558561 = null;

        this.target = null;
    }
}

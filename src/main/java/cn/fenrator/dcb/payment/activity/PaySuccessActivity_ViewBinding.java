/*
 * Connects PaySuccessActivity's views to its fields and click handlers. The constructor finds each
 * required view in the source, assigns it to the target, and attaches a debounced click listener
 * on the two clickable views, which it keeps in fields. unbind clears the target's fields, removes
 * those listeners and forgets the target, so only the first unbind succeeds.
 */
package cn.fenrator.dcb.payment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.payment.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder
{
    protected T target;

    /**
     * Kept so unbind can remove the finish view's click listener.
     */
    private View view2131558578;

    /**
     * Kept so unbind can remove the reminder button's click listener.
     */
    private View view2131558606;

    @UiThread
    public PaySuccessActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        // The description string names the field in the error ButterKnife raises when the view is
        // missing from the layout.
        target.tvRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tvRechargeAmt, "field 'tvRechargeAmt'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvFinishRecharge, "field 'tvFinishRecharge' and method 'btnFinishRechargeOnClick'");
        target.tvFinishRecharge = Utils.castView(view, R.id.tvFinishRecharge, "field 'tvFinishRecharge'", TextView.class);
        view2131558578 = view;
        // The debouncing listener forwards the click to the activity's finish handler.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.btnFinishRechargeOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSettingReminder, "field 'btnSettingReminder' and method 'btnSettingReminderOnClick'");
        target.btnSettingReminder = Utils.castView(view, R.id.btnSettingReminder, "field 'btnSettingReminder'", Button.class);
        view2131558606 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.btnSettingReminderOnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // target is set to null at the end of the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRechargeAmt = null;
        target.tvFinishRecharge = null;
        target.btnSettingReminder = null;

        // Removing the listeners drops the anonymous classes' reference to the activity along with
        // the view references.
        view2131558578.setOnClickListener(null);
        view2131558578 = null;
        view2131558606.setOnClickListener(null);
        view2131558606 = null;

        this.target = null;
    }
}

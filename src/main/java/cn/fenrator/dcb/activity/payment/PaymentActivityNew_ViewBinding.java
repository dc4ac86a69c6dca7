/*
 * Connects the views of PaymentActivityNew to its fields and later clears them. The constructor
 * assigns each field from Utils.c, given the source view, a layout id, a description naming the
 * field and the expected view class. Because fields are assigned directly, they must be reachable
 * from this package. unbind may run only once: it drops the target first, so a second call finds
 * null and throws IllegalStateException.
 */
package cn.fenrator.dcb.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class PaymentActivityNew_ViewBinding implements Unbinder {
    private PaymentActivityNew target;

    @UiThread
    public PaymentActivityNew_ViewBinding(PaymentActivityNew target, View source) {
        // Kept so that unbind later clears the same activity the constructor filled.
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.payment_new_back, "field 'back'", ImageView.class);
        target.amt = Utils.findRequiredViewAsType(source, R.id.payment_new_amt, "field 'amt'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.payment_new_list, "field 'listView'", RecyclerView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.payment_new_submit, "field 'submit'", TextView.class);
        target.crashTable = Utils.findRequiredViewAsType(source, R.id.crash_table_layout, "field 'crashTable'", LinearLayoutCompat.class);
        target.tf_linear = Utils.findRequiredViewAsType(source, R.id.tf_linear, "field 'tf_linear'", LinearLayout.class);
        target.crashIcon = Utils.findRequiredViewAsType(source, R.id.crash_table_icon, "field 'crashIcon'", ImageView.class);
        target.crashName = Utils.findRequiredViewAsType(source, R.id.crash_table_name, "field 'crashName'", TextView.class);
        target.tf_bank_rel = Utils.findRequiredViewAsType(source, R.id.tf_bank_rel, "field 'tf_bank_rel'", RecyclerView.class);
        target.tv_notf_desc = Utils.findRequiredViewAsType(source, R.id.tv_notf_desc, "field 'tv_notf_desc'", TextView.class);
        target.iv_notf_next = Utils.findRequiredViewAsType(source, R.id.iv_notf_next, "field 'iv_notf_next'", ImageView.class);
        target.rel_yue = Utils.findRequiredViewAsType(source, R.id.rel_yue, "field 'rel_yue'", RelativeLayout.class);
        target.tv_tui = Utils.findRequiredViewAsType(source, R.id.tv_tui, "field 'tv_tui'", TextView.class);
        target.tv_subPay_title = Utils.findRequiredViewAsType(source, R.id.tv_subPay_title, "field 'tv_subPay_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentActivityNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so any later unbind fails at the null check instead of
        // touching the activity again.
        this.target = null;

        // Nulling every bound field drops the view references; activity code that reads these
        // fields afterwards sees null.
        target.back = null;
        target.amt = null;
        target.listView = null;
        target.submit = null;
        target.crashTable = null;
        target.tf_linear = null;
        target.crashIcon = null;
        target.crashName = null;
        target.tf_bank_rel = null;
        target.tv_notf_desc = null;
        target.iv_notf_next = null;
        target.rel_yue = null;
        target.tv_tui = null;
        target.tv_subPay_title = null;
    }
}

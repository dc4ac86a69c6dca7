/*
 * Wires the views of MessageActivity's layout into its fields and sends clicks on the back view
 * and the top parent row to its click method; unbind undoes all of it. The constructor fills the
 * target's fields from the source view. It also keeps the two clickable views in its own fields so
 * unbind can detach their listeners later. unbind may run only once: a second call finds target
 * null and throws IllegalStateException.
 */
package cn.fenrator.dcb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the binding as already cleared.
     */
    private MessageActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View backView;

    private View topParentView;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        // The back view is fetched once and used both as the field value and as the click source,
        // so the listener lands on the same instance the field holds.
        View backView = Utils.findRequiredView(source, R.id.activity_message_back, "field 'back' and method 'click'");
        target.back = Utils.castView(backView, R.id.activity_message_back, "field 'back'", TextView.class);
        this.backView = backView;
        // Both listeners forward to the same click method and pass the clicked view, so that
        // method gets either the back view or the top parent.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.topImg = Utils.findRequiredViewAsType(source, R.id.message_top_img, "field 'topImg'", ImageView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.message_top_title, "field 'topTitle'", TextView.class);
        View parnentView = Utils.findRequiredView(source, R.id.message_top_parnent, "field 'topParnent' and method 'click'");
        target.topParnent = Utils.castView(parnentView, R.id.message_top_parnent, "field 'topParnent'", RelativeLayout.class);
        this.topParentView = parnentView;
        parnentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.topSubTitle = Utils.findRequiredViewAsType(source, R.id.message_top_subtitle, "field 'topSubTitle'", TextView.class);
        target.topDot = Utils.findRequiredViewAsType(source, R.id.message_top_dot, "field 'topDot'", ImageView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.activity_message_list, "field 'mListView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.activity_message_empty, "field 'mEmptyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means any later unbind call throws instead of
        // repeating the work.
        this.target = null;
        target.back = null;
        target.topImg = null;
        target.topTitle = null;
        target.topParnent = null;
        target.topSubTitle = null;
        target.topDot = null;
        target.mListView = null;
        target.mEmptyView = null;
        // Detaching the listeners means the views no longer hold the inner listener classes, which
        // reference the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.topParentView.setOnClickListener(null);
        this.topParentView = null;
    }
}

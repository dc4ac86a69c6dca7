/*
 * Binds SearchFragment's empty panel, its title text and the result list by id into the fragment's
 * fields, and unbind clears them exactly once.
 */
package cn.fenrator.dcb.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

/**
 * Package: cn.fenrator.dcb.ui.fragment.search
 */
public class SearchFragment_ViewBinding implements Unbinder {

    private SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        target.linear_empty = Utils.findRequiredViewAsType(source, R.id.empty_linear, "field 'linear_empty'", LinearLayoutCompat.class);
        target.empty_title = Utils.findRequiredViewAsType(source, R.id.activity_base_search_empty, "field 'empty_title'", TextView.class);
        // findRequiredViewAsType fails if the id is absent or the view is not of the given class,
        // so the layout must contain all three views.
        target.common_recyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'common_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the fields makes a repeated unbind throw above rather than run
        // twice.
        this.target = null;

        target.linear_empty = null;
        target.empty_title = null;
        target.common_recyclerView = null;
    }
}

/*
 * Binds SearchChinaFragment's empty panel and result list by id into its fields, failing through
 * Utils if either view is missing. unbind clears them exactly once and throws if it is called
 * again.
 */
package cn.fenrator.dcb.ui.fragment.search;

import android.view.View;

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
public class SearchChinaFragment_ViewBinding implements Unbinder {

    private SearchChinaFragment target;

    @UiThread
    public SearchChinaFragment_ViewBinding(SearchChinaFragment target, View source) {
        this.target = target;

        target.linear_empty = Utils.findRequiredViewAsType(source, R.id.china_search_empty, "field 'linear_empty'", LinearLayoutCompat.class);
        target.common_recyclerView = Utils.findRequiredViewAsType(source, R.id.china_search_list, "field 'common_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchChinaFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first makes any later unbind fail the check above instead of touching the
        // fragment again.
        this.target = null;

        target.linear_empty = null;
        target.common_recyclerView = null;
    }
}

// Stand-in for bga-adapter's BGAOnItemChildLongClickListener (cn.bingoogolapple:bga-adapter, not served).
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}

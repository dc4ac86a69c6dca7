// Stand-in for bga-adapter's BGAOnItemChildClickListener (cn.bingoogolapple:bga-adapter, not served).
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}

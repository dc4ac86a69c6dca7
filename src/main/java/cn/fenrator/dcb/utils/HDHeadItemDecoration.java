/*
 * Adds a left gap of the given spacing before every RecyclerView item except the one at layout
 * position 0, so items are spaced apart while the first item sits flush with the start edge.
 */
package cn.fenrator.dcb.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HDHeadItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    public HDHeadItemDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {

        // With spacing 16, positions 1, 2 and 3 each get a 16 px left offset, and position 0 keeps
        // its default offset of 0.
        int pos = parent.getChildLayoutPosition(view);
        if (pos!=0) outRect.left = spacing;
    }
}

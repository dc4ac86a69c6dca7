// Stand-in for com.ethanhua.skeleton.Skeleton (ethanhua Skeleton, not served): entry point of the list skeleton screen.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}

/*
 * Base presenter holding a context and a typed view. As a lifecycle observer it drops its view
 * reference on destroy and treats create and other events as no-ops.
 */
package com.jalbenex.pay.base;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public class TFBasePresenter<V extends BasePayView> implements ITFBasePresenter {

    protected Context context;

    protected V view;

    public TFBasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        // From here on view is null, so a subclass result that arrives later must check it before
        // use.
        view = null;
    }

    @Override
    public void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event) {

    }
}

/*
 * Finishes the activity it was built with on every click, whichever view was clicked.
 */
package com.lorlario.kys.client;

import android.view.View;

/** The login page's back button. */
final class BackClickListener implements View.OnClickListener {
    private final SLUI activity;

    BackClickListener(SLUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

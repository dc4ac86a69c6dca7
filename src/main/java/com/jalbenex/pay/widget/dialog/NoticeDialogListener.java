/*
 * Base class for NoticeDialog callbacks with empty default bodies, so a subclass overrides only
 * the events it needs.
 */
package com.jalbenex.pay.widget.dialog;

public abstract class NoticeDialogListener {
    public void onBodyClick() {

    }

    public void onCancelClick() {

    }

    public void onConfirmClick() {

    }

    public void onDialogClose() {

    }

    public void onIconCloseClick() {
    }
}

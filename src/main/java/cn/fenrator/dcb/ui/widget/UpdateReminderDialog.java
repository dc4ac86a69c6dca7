/*
 * Builds an app-update prompt through a fluent Builder: a title, an optional version-size line, a
 * list of change notes, a submit button, and either a text cancel button or a close icon. create
 * inflates the layout and decides each view's visibility and click handler from the builder
 * fields, then returns the dialog without showing it. Button handlers pass BUTTON_POSITIVE or
 * BUTTON_NEGATIVE to the supplied listeners.
 */
package cn.fenrator.dcb.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.main.UpdateDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class UpdateReminderDialog extends Dialog {

    public UpdateReminderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Defaults from the constructor: the title and button texts are empty strings,
         * contentItems is an empty list, showSize is true, and hideCancel is false. versionSize
         * and closeStyle start as null.
         */
        private DialogInterface.OnClickListener submitListener, cancelListener;
        private String title, versionSize;
        private String submitText, cancelText, closeStyle;
        private List<String> contentItems;
        private Drawable iconDrawable;
        private Context context;
        private boolean showSize, hideCancel;

        public Builder(Context context) {
            this.title = "";
            this.contentItems = new ArrayList<>();
            this.iconDrawable = null;
            this.submitText = "";
            this.cancelText = "";
            this.context = context;
            this.showSize = true;
        }

        public Builder setHideCancel(boolean hideCancel) {
            this.hideCancel = hideCancel;
            return this;
        }

        public Builder setShowSize(boolean show) {
            this.showSize = show;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentItems(List<String> items) {
            this.contentItems = items;
            return this;
        }

        public Builder setSubmit(String name, DialogInterface.OnClickListener listener) {
            this.submitText = name;
            this.submitListener = listener;
            return this;
        }

        public Builder setCancel(String name, DialogInterface.OnClickListener listener) {
            this.cancelText = name;
            this.cancelListener = listener;
            return this;
        }

        public Builder setVersionSize(String size) {
            this.versionSize = size;
            return this;
        }

        /**
         * Only the value "1" selects the close icon; any other value, or none, keeps the text
         * cancel button.
         */
        public Builder setCloseStyle(String closeStyle) {
            this.closeStyle = closeStyle;
            return this;
        }

        @SuppressLint("SetTextI18n")
        public UpdateReminderDialog create() {
            // Each call builds a new dialog from the current fields, so the builder can be reused.
            UpdateReminderDialog dialog = new UpdateReminderDialog(context, R.style.DialogStyle);
            dialog.setContentView(R.layout.dialog_update_reminder);

            TextView titleTV = dialog.findViewById(R.id.update_title);
            // Only an explicit null title hides the view; the default empty title still shows an
            // empty text line.
            if (title == null) {
                titleTV.setVisibility(View.INVISIBLE);
            } else {
                if (iconDrawable != null)
                    titleTV.setCompoundDrawables(iconDrawable, null, null, null);
                titleTV.setText(title);
            }

            TextView sizeTV = dialog.findViewById(R.id.update_size);
            if (title == null) {
                sizeTV.setVisibility(View.INVISIBLE);
            } else {
                if (iconDrawable != null)
                    sizeTV.setCompoundDrawables(iconDrawable, null, null, null);
                if (showSize) {
                    // If setVersionSize was never called, string concatenation makes this read
                    // "新版本大小:null".
                    sizeTV.setText("新版本大小:" + versionSize);
                } else {
                    sizeTV.setVisibility(View.INVISIBLE);
                }
            }

            RecyclerView contentView = dialog.findViewById(R.id.update_content);
            // A null list hides the list view, while an empty list keeps it visible with no rows.
            if (contentItems == null) {
                contentView.setVisibility(View.INVISIBLE);
            } else {
                contentView.setLayoutManager(new LinearLayoutManager(context));
                UpdateDialogAdapter contentAdapter = new UpdateDialogAdapter(context, contentItems);
                contentView.setAdapter(contentAdapter);
            }

            TextView submit = dialog.findViewById(R.id.update_submit);
            // Submit needs both a non-empty text and a listener. It dismisses the dialog before
            // calling the listener with BUTTON_POSITIVE.
            if (!TextUtils.isEmpty(submitText) && submitListener != null) {
                submit.setText(submitText);
                submit.setOnClickListener(v -> {
                    dialog.dismiss();
                    submitListener.onClick(dialog, BUTTON_POSITIVE);
                });
            } else {
                submit.setVisibility(View.INVISIBLE);
            }

            TextView cancel = dialog.findViewById(R.id.update_cancel);
            ImageView iv_update_close = dialog.findViewById(R.id.update_close);
            // INVISIBLE on the close icon keeps its layout space; GONE on the text button removes
            // it.
            if (TextUtils.isEmpty(cancelText) || cancelListener == null || hideCancel) {
                cancel.setVisibility(View.GONE);
                iv_update_close.setVisibility(View.INVISIBLE);
            } else {
                if (!TextUtils.isEmpty(closeStyle) && closeStyle.equals("1")) {
                    cancel.setVisibility(View.GONE);
                    iv_update_close.setVisibility(View.VISIBLE);
                    // The close icon only dismisses the dialog; cancelListener is never called
                    // from it.
                    iv_update_close.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                } else {
                    iv_update_close.setVisibility(View.INVISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setText(cancelText);
                    // The cancel handler calls the listener but does not dismiss, so the listener
                    // has to close the dialog if that is wanted.
                    cancel.setOnClickListener(v -> {
                        cancelListener.onClick(dialog, BUTTON_NEGATIVE);
                    });
                }
            }

            if (submitText != null) {
                if (cancelText == null && submitListener == null) {
                    submit.setVisibility(View.VISIBLE);

                    submit.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                }
            }

            return dialog;
        }
    }

}

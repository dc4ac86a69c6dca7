/*
 * Modal dialog built through Builder.create: the method inflates dialog_traffic_what, applies the
 * DialogStyle theme, wires an optional close image to dismiss, and shows the content at
 * wrap-content size. The constructor is public, but the layout, close wiring and size are applied
 * only by create.
 */
package cn.fenrator.dcb.common.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fenrator.dcb.common.R;

public class TrafficWhatDialog extends Dialog {


    public TrafficWhatDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TrafficWhatDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // instantiate the dialog with the custom Theme
            final TrafficWhatDialog dialog = new TrafficWhatDialog(context, R.style.DialogStyle);
            // Inflated without a parent, so the root's own layout params are dropped; the size
            // comes from the setContentView call below.
            View layout = inflater.inflate(R.layout.dialog_traffic_what, null);
            ImageView imgClose= layout.findViewById(R.id.imgClose);
            // The close image is optional; without it, the dialog can only be dismissed in ways
            // the theme or caller allow.
            if (imgClose != null) {
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            // Both dimensions wrap the content, so the dialog is sized by the layout, not the
            // window.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }
    }
}

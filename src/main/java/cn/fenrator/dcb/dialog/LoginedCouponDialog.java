/*
 * Shows a dialog offering a coupon to a logged-in user, built through a Builder that takes a
 * message and a positive-click listener. create uses the supplied content view or inflates the
 * default layout, puts the message in its tip text, and wires two areas. The see area forwards to
 * the positive listener with BUTTON_POSITIVE. The delete area overwrites the resourceFrom entry in
 * DataMap and closes the dialog.
 */
package cn.fenrator.dcb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.thirdparty.db.DataMap;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 已登录领取优惠
 */
public class LoginedCouponDialog extends Dialog {

    public LoginedCouponDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * When set, this replaces the default layout. It must contain the same tip, see and delete
         * view ids that create looks up.
         */
        private View contentView;

        /**
         * Resolves to DialogInterface.OnClickListener through Dialog; only the see area invokes
         * it.
         */
        private OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
            message = "";
        }

        public LoginedCouponDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // instantiate the dialog with the custom Theme
            final LoginedCouponDialog dialog = new LoginedCouponDialog(context, R.style.DialogStyle);
            View layout = null;
            // Falls back to the default coupon layout when no custom view was supplied.
            if (contentView == null) {
                layout = inflater.inflate(R.layout.dialog_newuser_couponed, null);
            }else{
                layout = contentView;
            }
            ((TextView) layout.findViewById(R.id.txLoginGetTip)).setText(message);
            RelativeLayout seeLayout = layout.findViewById(R.id.seeImage);
            RelativeLayout deleteLayout = layout.findViewById(R.id.deleteImage);
            seeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Does not dismiss: the listener receives the dialog so it can close it.
                    // setPositiveButton must have been called before this tap, because the field
                    // is used as is.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Overwrites the resourceFrom entry before closing. Only a close through this
                    // area changes it; the see area leaves it unchanged.
                    DataMap.put("resourceFrom","");
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Both dimensions wrap the content, so the layout decides the dialog's size rather
            // than the screen.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        /**
         * Set the Dialog message
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the positive button listener; the button text is not used
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }
    }
}

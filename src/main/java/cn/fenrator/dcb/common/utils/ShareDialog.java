/*
 * Builds a share-card dialog. The Builder collects a title, avatar URL, content text, image URL
 * and click listener through setData. create then inflates the layout, fills the text views, loads
 * both images with Glide and wires the clicks. Tapping the share area reports BUTTON_NEGATIVE to
 * the listener, and the delete image dismisses the dialog.
 */
package cn.fenrator.dcb.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrator.dcb.common.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 自定义的dialog
 */

public class ShareDialog extends Dialog {


    /**
     * Private, so dialogs are only made through Builder.create, which applies R.style.DialogStyle.
     */
    private ShareDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public static class Builder {
        private Context context;
        /**
         * Empty defaults let create run even if setData was never called; the text views then show
         * nothing.
         */
        private String title = "";
        private String content = "";
        private String imageUrl = "";
        private String avatarUrl = "";

        private DialogInterface.OnClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public ShareDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // instantiate the dialog with the custom Theme
            final ShareDialog dialog = new ShareDialog(context, R.style.DialogStyle);
            View layout = inflater.inflate(R.layout.dialog_showrecognition_view, null);
            CircleImageView avatarView = layout.findViewById(R.id.reg_avator);
            TextView tv_name = layout.findViewById(R.id.tv_name);
            TextView shareContent = layout.findViewById(R.id.tv_share_content);

            ImageView sdvCampaignView = layout.findViewById(R.id.sdvCampaignView);
            LinearLayout linear = layout.findViewById(R.id.linear_share);
            ImageView deleteImage = layout.findViewById(R.id.deleteImage);

            tv_name.setText(title);
            shareContent.setText(content);

            // Options built with fallback and a drawable apply to the campaign image only; the avatar
            // load uses no options.
            RequestOptions options = new RequestOptions()
                    .fallback(R.drawable.shape_videorecorder_in_regonition);

            Glide.with(context)
                    .load(imageUrl).apply(options).into(sdvCampaignView);
            Glide.with(context)
                    .load(avatarUrl).into(avatarView);


            // The share area is only clickable when a listener was supplied. The click does not
            // dismiss the dialog, so the listener must do that if needed.
            if (clickListener != null) {
                linear.setOnClickListener(view -> {
                    onNegativeClick(dialog, view);
                });
            }
            deleteImage.setOnClickListener(view -> {
                dialog.dismiss();
            });


            // WRAP_CONTENT on both sides sizes the dialog to the inflated card.
            dialog.setContentView(layout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;

        }

        /**
         * Replaces all five values at once, so a later call overwrites an earlier one; it returns
         * the builder so create can be chained.
         */
        public Builder setData(String title,
                               String avatarUrl,
                               String content,
                               String imageUrl,
                               DialogInterface.OnClickListener clickListener) {
            this.title = title;
            this.avatarUrl = avatarUrl;
            this.content = content;
            this.imageUrl = imageUrl;
            this.clickListener = clickListener;

            return this;
        }

        private void onNegativeClick(ShareDialog dialog, View view) {
            clickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }

    }
}

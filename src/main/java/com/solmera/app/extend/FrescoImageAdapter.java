/*
 * Loads images for Weex image views with Glide: setImage posts the load to the UI thread, and
 * loadImage skips views without layout params or a positive size, clears the view on an empty url,
 * and turns "assets:" urls into a drawable id by reflection.
 */
package com.solmera.app.extend;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.fenrator.dcb.R;

import com.bumptech.glide.Glide;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import java.lang.reflect.Field;

public class FrescoImageAdapter implements IWXImgLoaderAdapter {

    private Context mContext;

    public FrescoImageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, WXImageStrategy strategy) {

        WXSDKManager.getInstance().postOnUiThread(() -> loadImage(view, url), 0);
    }

    private void loadImage(ImageView imageView, String url) {
        if (imageView == null || imageView.getLayoutParams() == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageBitmap(null);
            return;
        }

        // Views with a non-positive width or height are left untouched, such as WRAP_CONTENT (-2)
        // or MATCH_PARENT (-1).
        if (imageView.getLayoutParams().width <= 0 || imageView.getLayoutParams().height <= 0) {
            return;
        }

        // "assets:" urls refer to a drawable resource by its name
        if (url.startsWith("assets:")) {
            // For example, "assets:loading.gif" becomes the field name "loading", and an unknown
            // name yields 0.
            int resId = getResIdByString(url.substring("assets:".length()).replace(".gif", ""));
            Glide.with(mContext).load(resId).into(imageView);
        } else {
            Glide.with(mContext).load(url).into(imageView);
        }
    }

    private static int getResIdByString(String name) {
        try {
            Class<R.drawable> cls = R.drawable.class;
            Field field = cls.getField(name);
            // The drawable fields are static, so the instance passed to get is ignored; any lookup
            // failure is printed and 0 is returned.
            Integer id = (Integer) field.get(cls.newInstance());
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }


}

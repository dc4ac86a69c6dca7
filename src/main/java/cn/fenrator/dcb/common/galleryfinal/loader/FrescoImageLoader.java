/*
 * Implements the gallery library's loader. Each path becomes a uri, which Fresco draws when the
 * target is a drawee view; otherwise the uri is set on the view directly. Clearing memory touches
 * Fresco only once it is set up.
 */
package cn.fenrator.dcb.common.galleryfinal.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.ImageLoader;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/** The gallery's pictures drawn through Fresco (a drawee view) or straight from their uri. */
public class FrescoImageLoader implements ImageLoader {
    private final transient Context context;

    public FrescoImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        if (imageView instanceof SimpleDraweeView) {
            ((SimpleDraweeView) imageView).setImageURI(uri);
        } else {
            imageView.setImageDrawable(defaultDrawable);
            imageView.setImageURI(uri);
        }
    }

    @Override
    public void clearMemoryCache() {
        // Checked first because the image pipeline cannot be fetched before Fresco is initialized.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}

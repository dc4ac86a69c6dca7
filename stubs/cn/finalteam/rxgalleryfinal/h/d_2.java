// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served; the app calls it by obfuscated names): its image compressor: re-encodes an image file in the given format into the given directory.
package cn.finalteam.rxgalleryfinal.h;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class d_2 {
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private String dir;

    public d_2(Context context) {
        this.dir = context.getCacheDir().getAbsolutePath();
    }

    public d_2 c(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public d_2 d(String dir) {
        this.dir = dir;
        return this;
    }

    public File a(String path) throws IOException {
        File out = new File(dir, new File(path).getName());
        out.getParentFile().mkdirs();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(format, 80, fos);
        }
        return out;
    }
}

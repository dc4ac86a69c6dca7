// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served; the app calls it by obfuscated names): its camera entry: takes a photo into a file (a) with the system camera, result code 19001.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class b_2 {
    public static File a;

    public static void b(Activity activity) {
        a = new File(activity.getExternalCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(a));
        activity.startActivityForResult(intent, 19001);
    }
}

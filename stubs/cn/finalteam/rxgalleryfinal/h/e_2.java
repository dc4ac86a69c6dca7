// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served; the app calls it by obfuscated names): its storage helper: the directory for compressed images.
package cn.finalteam.rxgalleryfinal.h;

import android.content.Context;

public class e_2 {
    public static String a(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/compress";
    }
}

// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served; the app calls it by obfuscated names): the simple picker's holder of the crop-result listener.
package cn.finalteam.rxgalleryfinal.g;

import cn.finalteam.rxgalleryfinal.g.b.b_2;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private b_2 listener;

    public static a_2 a() {
        return INSTANCE;
    }

    public void b(b_2 listener) {
        this.listener = listener;
    }
}

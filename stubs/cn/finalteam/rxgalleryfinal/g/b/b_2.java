// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served; the app calls it by obfuscated names): the simple picker's result listener.
package cn.finalteam.rxgalleryfinal.g.b;

public interface b_2 {
    boolean a();

    void b(Object result);
}

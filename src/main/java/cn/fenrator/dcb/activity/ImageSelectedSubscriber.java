/*
 * Passes an image chosen in the gallery, as a file Uri, to the single-Uri callback held by the
 * listener that opened the gallery.
 */
package cn.fenrator.dcb.activity;

import android.net.Uri;

import cn.finalteam.rxgalleryfinal.f.c_2;
import cn.finalteam.rxgalleryfinal.f.d.d_2;

import java.io.File;

class ImageSelectedSubscriber extends c_2<d_2> {
    final OpenFileChooserPermissionListener listener;

    ImageSelectedSubscriber(OpenFileChooserPermissionListener listener) {
        this.listener = listener;
    }

    @Override // cn.finalteam.rxgalleryfinal.f.c_2
    protected void onEvent(d_2 mediaResultEvent) {
        // Unlike ImageResultSubscriber, the path is used here without an emptiness or existence
        // check.
        Uri uri = Uri.fromFile(new File(mediaResultEvent.a().i()));
        this.listener.callback.onReceiveValue(uri);
    }
}

/*
 * Passes an image chosen in the gallery, as a file Uri, to the single-Uri callback held by the
 * listener that opened the gallery.
 */
package cn.fenrator.dcb.activity;

import android.net.Uri;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import java.io.File;

class ImageSelectedSubscriber extends RxBusResultDisposable<ImageRadioResultEvent> {
    final OpenFileChooserPermissionListener listener;

    ImageSelectedSubscriber(OpenFileChooserPermissionListener listener) {
        this.listener = listener;
    }

    @Override // cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
    protected void onEvent(ImageRadioResultEvent mediaResultEvent) {
        // Unlike ImageResultSubscriber, the path is used here without an emptiness or existence
        // check.
        this.listener.callback.onReceiveValue(Uri.fromFile(new File(mediaResultEvent.getResult().getOriginalPath())));
    }
}

/*
 * Delivers the system file picker's result to a callback that takes a single Uri.
 */
package cn.fenrator.dcb.activity;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.fenrator.thirdparty.picker.FileResultEvent;

class FileSelectedSubscriber extends RxBusResultDisposable<FileResultEvent> {
    final OpenFileChooserPermissionListener listener;

    FileSelectedSubscriber(OpenFileChooserPermissionListener listener) {
        this.listener = listener;
    }

    @Override // cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
    protected void onEvent(FileResultEvent mediaResultEvent) {
        // An empty selection answers null, which the WebView treats as a cancelled pick. Otherwise
        // only the first of several Uris is passed on.
        if (mediaResultEvent.getUris().length == 0) {
            this.listener.callback.onReceiveValue(null);
        } else {
            this.listener.callback.onReceiveValue(mediaResultEvent.getUris()[0]);
        }
    }
}

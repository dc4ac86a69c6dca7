/*
 * Hands every Uri in a FileResultEvent to the array callback from onShowFileChooser, so a
 * multi-file selection is kept whole.
 */
package cn.fenrator.dcb.activity;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.fenrator.thirdparty.picker.FileResultEvent;

class FileResultSubscriber extends RxBusResultDisposable<FileResultEvent> {
    final FileChooserPermissionListener listener;

    FileResultSubscriber(FileChooserPermissionListener listener) {
        this.listener = listener;
    }

    @Override // cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
    protected void onEvent(FileResultEvent mediaResultEvent) {
        this.listener.callback.onReceiveValue(mediaResultEvent.getUris());
    }
}

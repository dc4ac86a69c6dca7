package cn.fenrator.thirdparty.picker;

import android.net.Uri;

/**
 * The files picked for a web page's file chooser; empty when nothing was picked.
 */
public class FileResultEvent {
    private final Uri[] uris;

    public FileResultEvent(Uri[] uris) {
        this.uris = uris;
    }

    public Uri[] getUris() {
        return uris;
    }
}
